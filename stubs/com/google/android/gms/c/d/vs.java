// Stand-in for an auth client library internal: the send-verification-code call (key a, delay b, resend c_3, hash wanted e) the caller hands to sf.
package com.google.android.gms.c.d;

public final class vs {
    uf f;
    final String a;
    final long b;
    final boolean c_3;
    final boolean e;

    public vs(String a, long b, boolean c_3, boolean e) {
        this.a = a;
        this.b = b;
        this.c_3 = c_3;
        this.e = e;
    }
}
