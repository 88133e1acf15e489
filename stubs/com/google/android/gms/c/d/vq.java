// Stand-in for an auth client library internal: the transport's password reset answer.
package com.google.android.gms.c.d;

final class vq {
}
