/*
 * Handles a un response in one of two ways, then either reports to the sb or starts a lookup
 * through ql. Errors are converted by i.a for the sb.
 */
package com.google.android.gms.c.d;

import android.text.TextUtils;

final class ow implements to {

    final ql b;
    final sb a;

    ow(ql owner, sb callback) {
        this.b = owner;
        this.a = callback;
    }

    @Override
    public final void a(Object o) {
        un verifyAssertionResponse = (un) o;
        // When f is non-empty, f and e go to the sb as an or with no user. On that path no ve is
        // built and no lookup starts.
        if(!TextUtils.isEmpty(verifyAssertionResponse.f)) {
            this.a.a(new or(verifyAssertionResponse.f, verifyAssertionResponse.e, null));
        } else {
            ve idToken = new ve(verifyAssertionResponse.b, verifyAssertionResponse.a, Long.valueOf(verifyAssertionResponse.d), "Bearer");
            // The response's c is passed through as the flag argument, whereas ot always passes
            // Boolean.TRUE.
            ql.lookupThenComplete(this.b, idToken, null, verifyAssertionResponse.c, this.a, this);
        }
    }

    @Override
    public final void a(String error) {
        this.a.a(com.google.firebase.auth.internal.i.a(error));
    }
}
