// Stand-in for an auth client library internal: the transport's link answer.
package com.google.android.gms.c.d;

final class ur {
    String a;
    String b;
}
