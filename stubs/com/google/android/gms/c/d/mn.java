// Stand-in for an auth client library internal: the delete-account request the caller hands to sf.
package com.google.android.gms.c.d;

public final class mn {
    final String a;

    public mn(String a) {
        this.a = a;
    }
}
