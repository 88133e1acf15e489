// Stand-in for an auth client library internal: the phone sign-in call (token a set by the chain, number b, proof c) sent to the transport (tp).
package com.google.android.gms.c.d;

final class wo {
    String a;
    final String b;
    final String c;

    wo(String b, String c) {
        this.b = b;
        this.c = c;
    }
}
