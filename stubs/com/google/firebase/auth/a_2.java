// Stand-in for the auth client library's action code settings (link url a, request kind i).
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

public final class a_2 extends com.google.android.gms.common.internal.a.a_2 {
    public static final Parcelable.Creator<a_2> CREATOR = new Parcelable.Creator<a_2>() {
        public a_2 createFromParcel(Parcel in) {
            return new a_2(in.readString(), in.readInt());
        }

        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };
    public final String a;
    public final int i;

    public a_2(String a, int i) {
        this.a = a;
        this.i = i;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
        out.writeInt(i);
    }
}
