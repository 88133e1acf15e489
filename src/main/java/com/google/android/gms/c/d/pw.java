/*
 * Turns a ur response into a "Bearer" ve whose expiry vg.a computes from response.a. It passes
 * that ve to ql.lookupThenComplete with a null provider and emailVerified false, and failures
 * reach the responder as a Status.
 */
package com.google.android.gms.c.d;

import com.google.android.gms.common.api.Status;

final class pw implements to {
  final ql b;
  final sb a;

  pw(ql client, sb responder) {
    b = client;
    a = responder;
  }

  @Override
  public final void a(Object result) {
    ur response = (ur) result;
    long expirationTime = vg.a(response.a);
    ve idToken = new ve(response.b, response.a, Long.valueOf(expirationTime), "Bearer");
    ql.lookupThenComplete(b, idToken, null, Boolean.FALSE, this.a, this);
  }

  @Override
  public final void a(String message) {
    Status status = com.google.firebase.auth.internal.i.a(message);
    a.a(status);
  }
}
