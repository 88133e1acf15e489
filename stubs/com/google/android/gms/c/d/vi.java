// Stand-in for an auth client library internal: a provider's user info (provider a, user id b), parcelled plainly.
package com.google.android.gms.c.d;

import android.os.Parcel;
import android.os.Parcelable;

public final class vi extends com.google.android.gms.common.internal.a.a_2 {
    public static final Parcelable.Creator<vi> CREATOR = new Parcelable.Creator<vi>() {
        public vi createFromParcel(Parcel in) {
            return new vi(in.readString(), in.readString());
        }

        public vi[] newArray(int size) {
            return new vi[size];
        }
    };
    public final String a;
    public final String b;

    public vi(String a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
        out.writeString(b);
    }
}
