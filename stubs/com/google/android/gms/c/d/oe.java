// Stand-in for an auth client library internal: the token exchange request the caller hands to sf.
package com.google.android.gms.c.d;

public final class oe {
    final String a;
    final String b;

    public oe(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
