// Stand-in for an auth client library internal: the account lookup sent to the transport (tp).
package com.google.android.gms.c.d;

final class uu {
    final String a;

    uu(String a) {
        this.a = a;
    }
}
