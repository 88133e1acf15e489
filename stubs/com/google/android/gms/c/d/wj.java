// Stand-in for an auth client library internal: the transport's email-link sign-in answer.
package com.google.android.gms.c.d;

final class wj {
    String a;
    String b;
    long c_3;
    Boolean d;
}
