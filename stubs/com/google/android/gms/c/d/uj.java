// Stand-in for an auth client library internal: the transport's create-auth-uri answer.
package com.google.android.gms.c.d;

final class uj {
}
