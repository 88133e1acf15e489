// Stand-in for an auth client library internal: the app hash attached to a call sent to the transport (tp).
package com.google.android.gms.c.d;

final class uf {
    final String a;

    uf(String a) {
        this.a = a;
    }
}
