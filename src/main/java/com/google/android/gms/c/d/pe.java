package com.google.android.gms.c.d;

/**
 * Forwards a vq response unchanged to the sb; an error string is converted by i.a before it
 * reaches the sb.
 */
final class pe implements to {

    final sb a;

    pe(sb callback) {
        this.a = callback;
    }

    @Override
    public final void a(Object o) {
        vq resultResponse = (vq) o;
        this.a.a(resultResponse);
    }

    @Override
    public final void a(String error) {
        this.a.a(com.google.firebase.auth.internal.i.a(error));
    }
}
