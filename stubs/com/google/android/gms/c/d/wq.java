// Stand-in for an auth client library internal: the unlink call sent to the transport (tp).
package com.google.android.gms.c.d;

final class wq {
    final String a;
    final String b;

    wq(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
