/*
 * Writes the ve result's b field into the held uo, changing that object in place, then sends it
 * through c.a. pu handles the reply.
 */
package com.google.android.gms.c.d;

import com.google.android.gms.common.api.Status;

final class pv implements to {
  final ql c;
  final uo a;
  final sb b;

  pv(ql client, uo tokenRequest, sb responder) {
    c = client;
    a = tokenRequest;
    b = responder;
  }

  @Override
  public final void a(Object result) {
    ve idToken = (ve) result;
    a.a = idToken.b;
    c.a.a(a, new pu(this));
  }

  @Override
  public final void a(String message) {
    Status status = com.google.firebase.auth.internal.i.a(message);
    b.a(status);
  }
}
