package com.google.android.gms.c.d;

/**
 * Ignores the response object and reports a null vq to the sb. Error strings are converted by i.a.
 */
final class pb implements to {

    final sb a;

    pb(sb callback) {
        this.a = callback;
    }

    @Override
    public final void a(Object response) {
        this.a.a((vq)null);
    }

    @Override
    public final void a(String error) {
        this.a.a(com.google.firebase.auth.internal.i.a(error));
    }
}
