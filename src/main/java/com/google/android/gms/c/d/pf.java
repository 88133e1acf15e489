package com.google.android.gms.c.d;

/**
 * Unwraps a vu response and passes only its a field to the sb; errors are converted by i.a.
 */
final class pf implements to {

    final sb a;

    pf(sb callback) {
        this.a = callback;
    }

    @Override
    public final void a(Object o) {
        vu getAccountInfoResponse = (vu) o;
        this.a.a(getAccountInfoResponse.a);
    }

    @Override
    public final void a(String error) {
        this.a.a(com.google.firebase.auth.internal.i.a(error));
    }
}
