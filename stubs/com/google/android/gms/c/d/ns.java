// Stand-in for an auth client library internal: the email-link sign-in request the caller hands to sf.
package com.google.android.gms.c.d;

public final class ns {
    final String a;
    final String b;

    public ns(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
