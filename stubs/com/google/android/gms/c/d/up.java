// Stand-in for an auth client library internal: the transport's profile answer.
package com.google.android.gms.c.d;

final class up {
    String a;
    String b;
}
