// Stand-in for an auth client library internal: the IdP link call (app hash b) sent to the transport (tp).
package com.google.android.gms.c.d;

final class wb {
    uf b;
    final String a;
    final String c;
    final String d;
    final String e;
    final String f;
    final String g;

    wb(String a, String c, String d, String e, String f, String g) {
        this.a = a;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
