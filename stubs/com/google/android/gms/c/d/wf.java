// Stand-in for an auth client library internal: the multi-factor call (token a set by the chain, data b, d set when sent) the caller hands to sf.
package com.google.android.gms.c.d;

public final class wf {
    String a;
    boolean d;
    final String b;

    public wf(String b) {
        this.b = b;
    }
}
