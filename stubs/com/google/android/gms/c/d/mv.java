// Stand-in for an auth client library internal: the verify-email request the caller hands to sf.
package com.google.android.gms.c.d;

public final class mv {
    final String a;
    final String b;

    public mv(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
