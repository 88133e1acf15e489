/*
 * When a ve arrives, marks the stored wf by setting d to true and a to the result of r.a on the
 * response's b. It then sends the wf through c.a.a, wrapped in a pk that points back to this
 * object. Errors are converted by i.a.
 */
package com.google.android.gms.c.d;

final class pl implements to {

    final ql c;
    final wf a;
    final sb b;

    pl(ql owner, wf request, sb callback) {
        this.c = owner;
        this.a = request;
        this.b = callback;
    }

    @Override
    public final void a(Object o) {
        ve response = (ve) o;
        wf mfaRequest = this.a;
        // The stored wf is changed in place before sending, so these values stay on it for any
        // later use.
        mfaRequest.d = true;
        mfaRequest.a = com.google.android.gms.common.internal.r.a(response.b);
        this.c.a.a(this.a, new pk(this, this));
    }

    @Override
    public final void a(String error) {
        this.b.a(com.google.firebase.auth.internal.i.a(error));
    }
}
