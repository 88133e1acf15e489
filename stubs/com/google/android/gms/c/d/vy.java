// Stand-in for an auth client library internal: the transport's sign-up answer (id token a, refresh token b, lifetime c in seconds).
package com.google.android.gms.c.d;

final class vy {
    final String a;
    final String b;
    final long c;

    vy(String a, String b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
