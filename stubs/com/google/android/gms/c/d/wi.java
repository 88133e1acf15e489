// Stand-in for an auth client library internal: the email-link sign-in call sent to the transport (tp).
package com.google.android.gms.c.d;

final class wi {
    final String a;
    final String b;

    wi(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
