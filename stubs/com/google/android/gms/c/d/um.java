// Stand-in for an auth client library internal: the email link call sent to the transport (tp).
package com.google.android.gms.c.d;

final class um {
    final com.google.firebase.auth.f a;
    final String b;

    um(com.google.firebase.auth.f a, String b) {
        this.a = a;
        this.b = b;
    }
}
