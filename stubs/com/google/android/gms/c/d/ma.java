// Stand-in for an auth client library internal: the custom token request the caller hands to sf.
package com.google.android.gms.c.d;

public final class ma {
    final String a;
    final String b;

    public ma(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
