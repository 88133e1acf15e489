package com.google.android.gms.c.d;

import android.text.TextUtils;

final class ou implements to {

    final ql b;
    final sb a;

    ou(ql owner, sb callback) {
        this.b = owner;
        this.a = callback;
    }

    @Override
    public final void a(Object o) {
        wn verifyPasswordResponse = (wn) o;
        // When e is non-empty, e and d are reported as an or with no user. On that path no token
        // is built and lookupThenComplete is not called.
        if(!TextUtils.isEmpty(verifyPasswordResponse.e)) {
            this.a.a(new or(verifyPasswordResponse.e, verifyPasswordResponse.d, null));
        } else {
            // Otherwise b, a and c become a Bearer token, passed with FALSE.
            ve idToken = new ve(verifyPasswordResponse.b, verifyPasswordResponse.a, Long.valueOf(verifyPasswordResponse.c), "Bearer");
            ql.lookupThenComplete(this.b, idToken, null, Boolean.FALSE, this.a, this);
        }
    }

    @Override
    public final void a(String error) {
        this.a.a(com.google.firebase.auth.internal.i.a(error));
    }
}
