/*
 * On success, builds a um from the stored f and the response's b field, then hands it with the
 * same sb to ql's a. An error string is converted by i.a and goes straight to the sb.
 */
package com.google.android.gms.c.d;

final class ov implements to {

    final ql c;
    final com.google.firebase.auth.f a;
    final sb b;

    ov(ql owner, com.google.firebase.auth.f firebaseUser, sb callback) {
        this.c = owner;
        this.a = firebaseUser;
        this.b = callback;
    }

    @Override
    public final void a(Object o) {
        ve idTokenResponse = (ve) o;
        um request = new um(this.a, idTokenResponse.b);
        this.c.a(request, this.b);
    }

    @Override
    public final void a(String error) {
        this.b.a(com.google.firebase.auth.internal.i.a(error));
    }
}
