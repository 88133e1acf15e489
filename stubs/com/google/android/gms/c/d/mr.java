// Stand-in for an auth client library internal: the link-account request the caller hands to sf.
package com.google.android.gms.c.d;

public final class mr {
    final sg a;
    final String b;

    public mr(sg a, String b) {
        this.a = a;
        this.b = b;
    }
}
