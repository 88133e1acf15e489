/*
 * Rebuilds an ok from a parcel by reading tagged fields until the parcel position reaches the end
 * value returned by b_2.a. Field 1 is read through ai.CREATOR and field 2 as a string, and the two
 * values go to ok's constructor. A field that is missing from the parcel stays null.
 */
package com.google.android.gms.c.d;

import android.os.Parcel;
import android.os.Parcelable;

public final class om implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        com.google.firebase.auth.ai firebaseAuthCredential = null;
        String code = null;
        int length = com.google.android.gms.common.internal.a.b_2.a(parcel);
        while(parcel.dataPosition() < length) {
            int tag = parcel.readInt();
            // Only the low 16 bits of the tag pick the field, so a tag of 0x12340002 is handled as
            // field 2. If a field number appears twice, the later value overwrites the earlier
            // one.
            switch(0xffff & tag) {
                case 1:
                    firebaseAuthCredential = com.google.android.gms.common.internal.a.b_2.a(parcel, tag, com.google.firebase.auth.ai.CREATOR);
                    break;
                case 2:
                    code = com.google.android.gms.common.internal.a.b_2.g(parcel, tag);
                    break;
                // Field numbers that are not recognised go to b_2.b and are not stored.
                default:com.google.android.gms.common.internal.a.b_2.b(parcel, tag);
                    break;
            }
        }
        com.google.android.gms.common.internal.a.b_2.k(parcel, length);
        return new ok(firebaseAuthCredential, code);
    }

    @Override
    public final Object[] newArray(int size) {
        // The new array holds size nulls, as Java array creation gives.
        return new ok[size];
    }
}
