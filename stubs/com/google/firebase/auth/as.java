// Stand-in for the auth client library's sign-in credential (provider a, token b).
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

public final class as extends com.google.android.gms.common.internal.a.a_2 {
    public static final Parcelable.Creator<as> CREATOR = new Parcelable.Creator<as>() {
        public as createFromParcel(Parcel in) {
            return new as(in.readString(), in.readString());
        }

        public as[] newArray(int size) {
            return new as[size];
        }
    };
    public final String a;
    public final String b;

    public as(String a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
        out.writeString(b);
    }
}
