// Stand-in for an auth client library internal: the email verification request the caller hands to sf.
package com.google.android.gms.c.d;

public final class nf {
    final String a;
    final com.google.firebase.auth.a_2 b;

    public nf(String a, com.google.firebase.auth.a_2 b) {
        this.a = a;
        this.b = b;
    }
}
