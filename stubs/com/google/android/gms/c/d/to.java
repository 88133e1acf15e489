// Stand-in for an auth client library internal: a call's callback, given the answer or an error text.
package com.google.android.gms.c.d;

interface to<T> extends tn {
    void a(T result);
}
