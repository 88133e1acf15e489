// Stand-in for an auth client library internal: the transport that sends a call to the sign-in server and answers its callback.
package com.google.android.gms.c.d;

interface tp {
    void a(Object request, to callback);
}
