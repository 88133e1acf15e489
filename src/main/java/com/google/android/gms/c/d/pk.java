/*
 * Hands a wh response, together with the parent's ql and sb and this object, to
 * ql.completeFromResponse. Errors go to the delegate, which pl sets to itself, so they are
 * converted by i.a there.
 */
package com.google.android.gms.c.d;

final class pk implements to {

    final pl b;
    final to a;

    pk(pl parent, to delegate) {
        this.b = parent;
        this.a = delegate;
    }

    @Override
    public final void a(Object o) {
        wh assertionResponse = (wh) o;
        pl parent = this.b;
        ql.completeFromResponse(parent.c, assertionResponse, parent.b, this);
    }

    @Override
    public final void a(String error) {
        this.a.a(error);
    }
}
