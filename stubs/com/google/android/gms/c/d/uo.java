// Stand-in for an auth client library internal: the profile call sent to the transport (tp).
package com.google.android.gms.c.d;

final class uo {
    String a;
    final String b;
    final String c;
    final String d;

    uo(String a, String b, String c, String d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
