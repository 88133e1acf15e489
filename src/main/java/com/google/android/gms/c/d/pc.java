package com.google.android.gms.c.d;

/**
 * Passes a vq response unchanged to the sb; an error string is converted by i.a before it reaches
 * the sb.
 */
final class pc implements to {

    final sb a;

    pc(sb callback) {
        this.a = callback;
    }

    @Override
    public final void a(Object o) {
        vq verifyResponse = (vq) o;
        this.a.a(verifyResponse);
    }

    @Override
    public final void a(String error) {
        this.a.a(com.google.firebase.auth.internal.i.a(error));
    }
}
