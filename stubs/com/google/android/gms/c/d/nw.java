// Stand-in for an auth client library internal: the email link request the caller hands to sf.
package com.google.android.gms.c.d;

public final class nw {
    final com.google.firebase.auth.f a;

    public nw(com.google.firebase.auth.f a) {
        this.a = a;
    }
}
