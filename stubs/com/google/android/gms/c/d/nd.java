// Stand-in for an auth client library internal: the account lookup request the caller hands to sf.
package com.google.android.gms.c.d;

public final class nd {
    final String a;

    public nd(String a) {
        this.a = a;
    }
}
