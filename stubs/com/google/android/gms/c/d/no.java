// Stand-in for an auth client library internal: the anonymous sign-up request the caller hands to sf.
package com.google.android.gms.c.d;

public final class no {
    final String a;

    public no(String a) {
        this.a = a;
    }
}
