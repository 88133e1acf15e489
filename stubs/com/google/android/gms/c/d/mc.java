// Stand-in for an auth client library internal: the email change request the caller hands to sf.
package com.google.android.gms.c.d;

public final class mc {
    final String a;
    final String b;

    public mc(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
