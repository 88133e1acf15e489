/*
 * Turns a vy response into a ve built from its b, a and c fields, with the type string "Bearer".
 * It passes that ve to ql.lookupThenComplete with Boolean.TRUE, the sb and itself. Error strings
 * are converted by i.a before they reach the sb.
 */
package com.google.android.gms.c.d;

final class ot implements to {

    final ql b;
    final sb a;

    ot(ql owner, sb callback) {
        this.b = owner;
        this.a = callback;
    }

    @Override
    public final void a(Object o) {
        vy result = (vy) o;
        ve token = new ve(result.b, result.a, Long.valueOf(result.c), "Bearer");
        ql.lookupThenComplete(this.b, token, null, Boolean.TRUE, this.a, this);
    }

    @Override
    public final void a(String error) {
        this.a.a(com.google.firebase.auth.internal.i.a(error));
    }
}
