// Stand-in for an auth client library internal: the send-verification-code request the caller hands to sf.
package com.google.android.gms.c.d;

public final class nj {
    final vs a;

    public nj(vs a) {
        this.a = a;
    }
}
