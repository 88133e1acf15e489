// Stand-in for an auth client library internal: the transport's set-account-info answer.
package com.google.android.gms.c.d;

final class vw {
    String a;
    vn<vl> b;
    String c;
    String d;
    long e;
}
