// Stand-in for an auth client library internal: a provider entry of an account (provider id d, email e).
package com.google.android.gms.c.d;

final class vl {
    String d;
    String e;
}
