/*
 * When a ve arrives, writes its b into the stored wo's a. It then sends the wo through c.a.a,
 * wrapped in a pi that points back to this object for both parent and delegate. Errors are
 * converted by i.a.
 */
package com.google.android.gms.c.d;

final class pj implements to {

    final ql c;
    final wo a;
    final sb b;

    pj(ql owner, wo request, sb callback) {
        this.c = owner;
        this.a = request;
        this.b = callback;
    }

    @Override
    public final void a(Object o) {
        ve response = (ve) o;
        // The stored wo is changed in place before sending, so a reused wo keeps this value.
        a.a = response.b;
        c.a.a(a, new pi(this, this));
    }

    @Override
    public final void a(String error) {
        this.b.a(com.google.firebase.auth.internal.i.a(error));
    }
}
