// Stand-in for an auth client library internal: the profile change request (change a for token b); om reads it back.
package com.google.android.gms.c.d;

import android.os.Parcel;
import android.os.Parcelable;

public final class ok extends com.google.android.gms.common.internal.a.a_2 {
    public static final Parcelable.Creator<ok> CREATOR = new om();
    final com.google.firebase.auth.ai a;
    final String b;

    public ok(com.google.firebase.auth.ai a, String b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int l = com.google.android.gms.common.internal.a.c.a(out, 20293);
        com.google.android.gms.common.internal.a.c.a(out, 1, a, flags);
        com.google.android.gms.common.internal.a.c.a(out, 2, b);
        com.google.android.gms.common.internal.a.c.b(out, l);
    }
}
