// Stand-in for an auth client library internal: an account (id a, email b, name d, photo e, password hash g, providers f, email verified k, credential l).
package com.google.android.gms.c.d;

final class ux {
    final String a;
    String b;
    String d;
    String e;
    String g;
    vn<vl> f;
    Boolean k;
    com.google.firebase.auth.as l;

    ux(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
