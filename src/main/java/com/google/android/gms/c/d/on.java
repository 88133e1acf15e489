/*
 * Holds two strings and an a_2, and writes them to a parcel as fields 1, 2 and 3. These are the
 * numbers that oo, through CREATOR, reads back, so both files must change together.
 */
package com.google.android.gms.c.d;

import android.os.Parcel;
import android.os.Parcelable;

public final class on extends com.google.android.gms.common.internal.a.a_2 {

    public static final Parcelable.Creator<on> CREATOR = new oo();
    final String a;
    final String b;
    final com.google.firebase.auth.a_2 c_3;

    public on(String idToken, String secret, com.google.firebase.auth.a_2 credential) {
        this.a = idToken;
        this.b = secret;
        this.c_3 = credential;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The value l returned here is handed to c.b after the last field, so every field write
        // must stay between these two calls.
        int l = com.google.android.gms.common.internal.a.c.a(out, 20293);
        com.google.android.gms.common.internal.a.c.a(out, 1, a);
        com.google.android.gms.common.internal.a.c.a(out, 2, b);
        // Only the nested a_2 field receives flags; the string fields are written without them.
        com.google.android.gms.common.internal.a.c.a(out, 3, c_3, flags);
        com.google.android.gms.common.internal.a.c.b(out, l);
    }
}
