/*
 * Second step of pv: builds a "Bearer" ve from the up response, with its expiry from vg.a of
 * response.a. It then completes through ql.lookupThenComplete with no provider and emailVerified
 * false, using pv's ql and responder.
 */
package com.google.android.gms.c.d;

import com.google.android.gms.common.api.Status;

final class pu implements to {
  final pv a;

  pu(pv parentCallback) {
    a = parentCallback;
  }

  @Override
  public final void a(Object result) {
    up response = (up) result;
    long expirationTime = vg.a(response.a);
    ve idToken = new ve(response.b, response.a, Long.valueOf(expirationTime), "Bearer");
    ql.lookupThenComplete(this.a.c, idToken, null, Boolean.FALSE, this.a.b, this);
  }

  @Override
  public final void a(String message) {
    Status status = com.google.firebase.auth.internal.i.a(message);
    a.b.a(status);
  }
}
