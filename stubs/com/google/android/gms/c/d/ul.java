// Stand-in for an auth client library internal: the delete-account call sent to the transport (tp).
package com.google.android.gms.c.d;

final class ul {
    final String a;

    ul(String a) {
        this.a = a;
    }
}
