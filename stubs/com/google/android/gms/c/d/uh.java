// Stand-in for an auth client library internal: the create-auth-uri call sent to the transport (tp).
package com.google.android.gms.c.d;

final class uh {
    final String a;
    final String b;

    uh(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
