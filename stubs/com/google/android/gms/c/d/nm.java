// Stand-in for an auth client library internal: the get-providers request the caller hands to sf.
package com.google.android.gms.c.d;

public final class nm {
    final String a;

    public nm(String a) {
        this.a = a;
    }
}
