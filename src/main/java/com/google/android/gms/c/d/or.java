/*
 * Holds a string, a list of vi and an as. writeToParcel writes them as fields 1 to 3 for os to
 * read back, and a() hands the vi list to q.a.
 */
package com.google.android.gms.c.d;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class or extends com.google.android.gms.common.internal.a.a_2 {

    public static final Parcelable.Creator<or> CREATOR = new os();
    final String a;
    final List<vi> b;
    final com.google.firebase.auth.as c_3;

    public or(String idToken, List<vi> userInfos, com.google.firebase.auth.as user) {
        this.a = idToken;
        this.b = userInfos;
        this.c_3 = user;
    }

    /**
     * Returns whatever q.a produces from the stored list b, typed as a list of y.
     */
    public final List<com.google.firebase.auth.y> a() {
        return com.google.firebase.auth.internal.q.a(this.b);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int l = com.google.android.gms.common.internal.a.c.a(out, 20293);
        com.google.android.gms.common.internal.a.c.a(out, 1, a);
        // The list field goes through c.b with no flags argument, unlike the single object in
        // field 3.
        com.google.android.gms.common.internal.a.c.b(out, 2, b);
        com.google.android.gms.common.internal.a.c.a(out, 3, c_3, flags);
        com.google.android.gms.common.internal.a.c.b(out, l);
    }
}
