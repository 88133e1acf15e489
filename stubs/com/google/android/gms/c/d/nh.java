// Stand-in for an auth client library internal: the out-of-band code request the caller hands to sf.
package com.google.android.gms.c.d;

public final class nh {
    final String a;
    final com.google.firebase.auth.a_2 b;
    final String c_3;

    public nh(String a, com.google.firebase.auth.a_2 b, String c_3) {
        this.a = a;
        this.b = b;
        this.c_3 = c_3;
    }
}
