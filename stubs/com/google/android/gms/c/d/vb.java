// Stand-in for an auth client library internal: the out-of-band code call (token a, email b, kind c, d, settings e) sent to the transport (tp).
package com.google.android.gms.c.d;

import com.google.firebase.auth.a_2;

final class vb {
    String a;
    String b;
    final int c;
    String d;
    a_2 e;

    vb(int c) {
        this.c = c;
    }

    vb(a_2 e, String b, String a) {
        this(e.i);
        a(e);
        this.b = b;
        this.a = a;
    }

    void a(a_2 e) {
        this.e = e;
    }
}
