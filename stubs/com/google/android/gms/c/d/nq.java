// Stand-in for an auth client library internal: the multi-factor request the caller hands to sf.
package com.google.android.gms.c.d;

public final class nq {
    final wf a;

    public nq(wf a) {
        this.a = a;
    }
}
