/*
 * Rebuilds an op from a parcel. It loops over tagged fields until the end position from b_2.a is
 * reached. Fields 1 and 2 are read through Status.CREATOR and as.CREATOR, and fields 3 and 4 as
 * strings. The numbering must match op.writeToParcel field for field.
 */
package com.google.android.gms.c.d;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class oq implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String accessToken = null;
        String refreshToken = null;
        Status status = null;
        com.google.firebase.auth.as user = null;
        int length = com.google.android.gms.common.internal.a.b_2.a(parcel);
        while(parcel.dataPosition() < length) {
            int tag = parcel.readInt();
            // Masking with 0xffff keeps the low 16 bits, so a tag of 0x00100004 is read as field 4
            // (refreshToken).
            switch(0xffff & tag) {
                case 1:
                    status = com.google.android.gms.common.internal.a.b_2.a(parcel, tag, Status.CREATOR);
                    break;
                case 2:
                    user = com.google.android.gms.common.internal.a.b_2.a(parcel, tag, com.google.firebase.auth.as.CREATOR);
                    break;
                case 3:
                    accessToken = com.google.android.gms.common.internal.a.b_2.g(parcel, tag);
                    break;
                case 4:
                    refreshToken = com.google.android.gms.common.internal.a.b_2.g(parcel, tag);
                    break;
                // Unrecognised field numbers go to b_2.b and are not stored.
                default:com.google.android.gms.common.internal.a.b_2.b(parcel, tag);
                    break;
            }
        }
        com.google.android.gms.common.internal.a.b_2.k(parcel, length);
        // Any of the four fields missing from the parcel reaches the op constructor as null.
        return new op(status, user, accessToken, refreshToken);
    }

    @Override
    public final Object[] newArray(int size) {
        return new op[size];
    }
}
