// Stand-in for an auth client library internal: the unlink-provider request the caller hands to sf.
package com.google.android.gms.c.d;

public final class oi {
    final String a;
    final String b;

    public oi(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
