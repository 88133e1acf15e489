/*
 * Reads an on back from a parcel, accepting fields in any order until the end position from b_2.a
 * is reached. Fields 1 and 2 are read as strings and field 3 through a_2.CREATOR. These numbers
 * must match on.writeToParcel, or values land in the wrong constructor slot.
 */
package com.google.android.gms.c.d;

import android.os.Parcel;
import android.os.Parcelable;

public final class oo implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        com.google.firebase.auth.a_2 credential = null;
        String secret = null;
        String idToken = null;
        int length = com.google.android.gms.common.internal.a.b_2.a(parcel);
        while(parcel.dataPosition() < length) {
            int tag = parcel.readInt();
            // The field number is the tag masked to its low 16 bits, so 0x00ff0003 selects case 3.
            // A repeated field keeps its last value.
            switch(0xffff & tag) {
                case 1:
                    idToken = com.google.android.gms.common.internal.a.b_2.g(parcel, tag);
                    break;
                case 2:
                    secret = com.google.android.gms.common.internal.a.b_2.g(parcel, tag);
                    break;
                case 3:
                    credential = com.google.android.gms.common.internal.a.b_2.a(parcel, tag, com.google.firebase.auth.a_2.CREATOR);
                    break;
                // Unknown field numbers are passed to b_2.b and never assigned. Any field that
                // never appears is handed to on as null.
                default:com.google.android.gms.common.internal.a.b_2.b(parcel, tag);
                    break;
            }
        }
        com.google.android.gms.common.internal.a.b_2.k(parcel, length);
        return new on(idToken, secret, credential);
    }

    @Override
    public final Object[] newArray(int size) {
        return new on[size];
    }
}
