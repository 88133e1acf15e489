// Stand-in for an auth client library internal: the sign-up call sent to the transport (tp): email a, password b, tenant or name c_3.
package com.google.android.gms.c.d;

final class vx {
    final String a;
    final String b;
    final String c_3;

    vx(String c_3) {
        this(null, null, c_3);
    }

    vx(String a, String b, String c_3) {
        this.a = a;
        this.b = b;
        this.c_3 = c_3;
    }
}
