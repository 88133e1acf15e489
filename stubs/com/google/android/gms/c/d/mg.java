// Stand-in for an auth client library internal: the get-account request the caller hands to sf.
package com.google.android.gms.c.d;

public final class mg {
    final String a;
    final String b;

    public mg(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
