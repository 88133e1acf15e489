/*
 * Rebuilds an or from a parcel by reading tagged fields until the end position from b_2.a is
 * reached. Field 1 is read as a string, field 2 as a list through vi.CREATOR, and field 3 through
 * as.CREATOR. The numbers must stay in step with or.writeToParcel.
 */
package com.google.android.gms.c.d;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class os implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        com.google.firebase.auth.as user = null;
        ArrayList userInfos = null;
        String idToken = null;
        int length = com.google.android.gms.common.internal.a.b_2.a(parcel);
        while(parcel.dataPosition() < length) {
            int tag = parcel.readInt();
            // Only the low 16 bits of the tag are compared, so 0x00200002 selects the list field.
            switch(0xffff & tag) {
                case 1:
                    idToken = com.google.android.gms.common.internal.a.b_2.g(parcel, tag);
                    break;
                case 2:
                    // The list comes back as a raw ArrayList of vi, which or's constructor accepts
                    // as List<vi>.
                    userInfos = com.google.android.gms.common.internal.a.b_2.c(parcel, tag, vi.CREATOR);
                    break;
                case 3:
                    user = com.google.android.gms.common.internal.a.b_2.a(parcel, tag, com.google.firebase.auth.as.CREATOR);
                    break;
                // Unknown field numbers go to b_2.b; fields that never appear reach or as null.
                default:com.google.android.gms.common.internal.a.b_2.b(parcel, tag);
                    break;
            }
        }
        com.google.android.gms.common.internal.a.b_2.k(parcel, length);
        return new or(idToken, userInfos, user);
    }

    @Override
    public final Object[] newArray(int size) {
        return new or[size];
    }
}
