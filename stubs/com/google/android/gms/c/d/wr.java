// Stand-in for an auth client library internal: the transport's unlink answer.
package com.google.android.gms.c.d;

final class wr {
    String a;
    String b;
}
