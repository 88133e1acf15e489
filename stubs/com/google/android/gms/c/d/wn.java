// Stand-in for an auth client library internal: the transport's password sign-in answer.
package com.google.android.gms.c.d;

import java.util.List;

final class wn {
    String a;
    String b;
    long c;
    List<vi> d;
    String e;
}
