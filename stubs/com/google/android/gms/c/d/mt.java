// Stand-in for an auth client library internal: the token refresh request the caller hands to sf.
package com.google.android.gms.c.d;

public final class mt {
    final String a;

    public mt(String a) {
        this.a = a;
    }
}
