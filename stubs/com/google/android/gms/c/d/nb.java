// Stand-in for an auth client library internal: the phone credential sign-in request the caller hands to sf.
package com.google.android.gms.c.d;

public final class nb {
    final String a;
    final com.google.firebase.auth.ac b;

    public nb(String a, com.google.firebase.auth.ac b) {
        this.a = a;
        this.b = b;
    }
}
