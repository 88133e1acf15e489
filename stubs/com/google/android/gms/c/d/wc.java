// Stand-in for an auth client library internal: the transport's IdP link answer.
package com.google.android.gms.c.d;

final class wc {
    String a;
}
