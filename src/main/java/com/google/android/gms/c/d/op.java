/*
 * Carries a Status, an as and two strings. writeToParcel writes them as fields 1 to 4, and oq
 * reads them back by those same numbers.
 */
package com.google.android.gms.c.d;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class op extends com.google.android.gms.common.internal.a.a_2 {

    public static final Parcelable.Creator<op> CREATOR = new oq();
    final Status a;
    final com.google.firebase.auth.as b;
    final String c_3;
    final String d;

    public op(Status status, com.google.firebase.auth.as user, String accessToken, String refreshToken) {
        this.a = status;
        this.b = user;
        this.c_3 = accessToken;
        this.d = refreshToken;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // l is closed by c.b after field 4, so any new field must be written before that call.
        int l = com.google.android.gms.common.internal.a.c.a(out, 20293);
        // The two Parcelable fields receive flags; the string fields 3 and 4 do not.
        com.google.android.gms.common.internal.a.c.a(out, 1, a, flags);
        com.google.android.gms.common.internal.a.c.a(out, 2, b, flags);
        com.google.android.gms.common.internal.a.c.a(out, 3, c_3);
        com.google.android.gms.common.internal.a.c.a(out, 4, d);
        com.google.android.gms.common.internal.a.c.b(out, l);
    }
}
