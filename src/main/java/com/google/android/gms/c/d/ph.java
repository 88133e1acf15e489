package com.google.android.gms.c.d;

/**
 * When a ve arrives, builds a vv from the response's b and the stored email and password. It hands
 * that vv, the response and itself to ql.lookupThenSendUpdate, so the same sb receives the final
 * result. Errors are converted by i.a.
 */
final class ph implements to {

    final ql d;
    final String a;
    final String b;
    final sb c;

    ph(ql owner, String email, String password, sb callback) {
        this.d = owner;
        this.a = email;
        this.b = password;
        this.c = callback;
    }

    @Override
    public final void a(Object o) {
        ve response = (ve) o;
        vv updateRequest = new vv();
        updateRequest.b(response.b);
        updateRequest.c(this.a);
        updateRequest.d(this.b);
        ql.lookupThenSendUpdate(this.d, this.c, response, updateRequest, this);
    }

    @Override
    public final void a(String error) {
        this.c.a(com.google.firebase.auth.internal.i.a(error));
    }
}
