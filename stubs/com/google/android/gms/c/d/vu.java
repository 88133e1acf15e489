// Stand-in for an auth client library internal: the transport's send-verification-code answer.
package com.google.android.gms.c.d;

final class vu {
    String a;
}
