// Stand-in for an auth client library internal: the password sign-in call sent to the transport (tp).
package com.google.android.gms.c.d;

final class wm {
    final String a;
    final String b;
    final String c;

    wm(String a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
