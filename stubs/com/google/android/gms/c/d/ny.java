// Stand-in for an auth client library internal: the phone sign-in request the caller hands to sf.
package com.google.android.gms.c.d;

public final class ny {
    final com.google.firebase.auth.ac a;

    public ny(com.google.firebase.auth.ac a) {
        this.a = a;
    }
}
