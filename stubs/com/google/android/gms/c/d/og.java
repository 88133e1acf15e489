// Stand-in for an auth client library internal: the reload request the caller hands to sf.
package com.google.android.gms.c.d;

public final class og {
    final String a;

    public og(String a) {
        this.a = a;
    }
}
