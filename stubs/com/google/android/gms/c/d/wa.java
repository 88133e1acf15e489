// Stand-in for an auth client library internal: the transport's IdP sign-in answer.
package com.google.android.gms.c.d;

final class wa {
    String a;
}
