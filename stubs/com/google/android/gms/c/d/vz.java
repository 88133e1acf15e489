// Stand-in for an auth client library internal: the IdP sign-in call (app hash b) sent to the transport (tp).
package com.google.android.gms.c.d;

final class vz {
    uf b;
    final String a;
    final String c;
    final String d;
    final String e;
    final String f;

    vz(String a, String c, String d, String e, String f) {
        this.a = a;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
