// Stand-in for an auth client library internal: the update-profile request the caller hands to sf.
package com.google.android.gms.c.d;

public final class mp {
    final sg a;
    final String b;
    final String c_3;

    public mp(sg a, String b, String c_3) {
        this.a = a;
        this.b = b;
        this.c_3 = c_3;
    }
}
