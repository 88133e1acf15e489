// Stand-in for an auth client library internal: the token refresh sent to the transport (tp).
package com.google.android.gms.c.d;

final class ut {
    final String a;

    ut(String a) {
        this.a = a;
    }
}
