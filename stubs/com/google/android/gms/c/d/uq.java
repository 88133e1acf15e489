// Stand-in for an auth client library internal: the link call sent to the transport (tp).
package com.google.android.gms.c.d;

final class uq {
    final String a;
    final String b;
    final String c;

    uq(String a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
