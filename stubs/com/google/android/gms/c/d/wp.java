// Stand-in for an auth client library internal: the transport's phone sign-in answer.
package com.google.android.gms.c.d;

final class wp {
    String a;
    String b;
    long c;
    Boolean d;
    String e;
    String f;
}
