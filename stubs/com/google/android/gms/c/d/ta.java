// Stand-in for an auth client library internal: the transport's shared settings, from ta.b().
package com.google.android.gms.c.d;

final class ta {
    private static final ta a = new ta();

    static ta b() {
        return a;
    }
}
