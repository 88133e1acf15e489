/*
 * Builds a "Bearer" ve from the b, a and c fields of a vy, using c directly as the expiry. It
 * completes through ql.lookupThenComplete with emailVerified set to true.
 */
package com.google.android.gms.c.d;

import com.google.android.gms.common.api.Status;

final class qf implements to {
  final ql b;
  final sb a;

  qf(ql client, sb responder) {
    b = client;
    a = responder;
  }

  @Override
  public final void a(Object result) {
    vy response = (vy) result;
    ve idToken = new ve(response.b, response.a, Long.valueOf(response.c), "Bearer");
    ql.lookupThenComplete(b, idToken, null, Boolean.TRUE, a, this);
  }

  @Override
  public final void a(String message) {
    Status status = com.google.firebase.auth.internal.i.a(message);
    a.a(status);
  }
}
