// Stand-in for an auth client library internal: the password change request the caller hands to sf.
package com.google.android.gms.c.d;

public final class me {
    final String a;
    final String b;

    public me(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
