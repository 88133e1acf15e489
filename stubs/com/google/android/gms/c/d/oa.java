// Stand-in for an auth client library internal: the IdP sign-in request the caller hands to sf.
package com.google.android.gms.c.d;

public final class oa {
    final String a;
    final String b;
    final String c_3;
    final long d;
    final boolean e;
    final String f;
    final String g;
    final boolean h;

    public oa(String a, String b, String c_3, long d, boolean e, String f, String g, boolean h) {
        this.a = a;
        this.b = b;
        this.c_3 = c_3;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
