// Stand-in for an auth client library internal: where a call's error text goes.
package com.google.android.gms.c.d;

interface tn {
    void a(String error);
}
