// Stand-in for an auth client library internal: the phone verification request the caller hands to sf.
package com.google.android.gms.c.d;

public final class mz {
    final String a;
    final wf b;

    public mz(String a, wf b) {
        this.a = a;
        this.b = b;
    }
}
