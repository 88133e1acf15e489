package com.google.android.gms.c.d;

/**
 * Builds a ve from a wp response's b, a and c with the type string "Bearer". It passes that ve to
 * ql.lookupThenComplete with a null provider string and the response's d as the flag. Errors are
 * converted by i.a.
 */
final class pg implements to {

    final ql b;
    final sb a;

    pg(ql owner, sb callback) {
        this.b = owner;
        this.a = callback;
    }

    @Override
    public final void a(Object o) {
        wp verifyPhoneNumberResponse = (wp) o;
        ve idToken = new ve(verifyPhoneNumberResponse.b, verifyPhoneNumberResponse.a, Long.valueOf(verifyPhoneNumberResponse.c), "Bearer");
        ql.lookupThenComplete(this.b, idToken, null, verifyPhoneNumberResponse.d, this.a, this);
    }

    @Override
    public final void a(String error) {
        this.a.a(com.google.firebase.auth.internal.i.a(error));
    }
}
