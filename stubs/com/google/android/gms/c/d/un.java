// Stand-in for an auth client library internal: the transport's email-link answer.
package com.google.android.gms.c.d;

import java.util.List;

final class un {
    String a;
    String b;
    Boolean c;
    long d;
    List<vi> e;
    String f;
}
