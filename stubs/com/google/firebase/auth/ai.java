// Stand-in for the auth client library's profile change (name a, photo b as text and e as Uri, c_3/d: name/photo set even when null).
package com.google.firebase.auth;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ai extends com.google.android.gms.common.internal.a.a_2 {
    public static final Parcelable.Creator<ai> CREATOR = new Parcelable.Creator<ai>() {
        public ai createFromParcel(Parcel in) {
            return new ai(in.readString(), in.readString(), in.readInt() != 0, in.readInt() != 0);
        }

        public ai[] newArray(int size) {
            return new ai[size];
        }
    };
    public final String a;
    public final String b;
    public final boolean c_3;
    public final boolean d;
    public final Uri e;

    public ai(String a, String b, boolean c_3, boolean d) {
        this.a = a;
        this.b = b;
        this.c_3 = c_3;
        this.d = d;
        this.e = b == null ? null : Uri.parse(b);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
        out.writeString(b);
        out.writeInt(c_3 ? 1 : 0);
        out.writeInt(d ? 1 : 0);
    }
}
