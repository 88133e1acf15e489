/*
 * Builds a wq from the ve result's b field and the stored token string, then sends it through c.a.
 * pq handles the reply using this object's ql and responder.
 */
package com.google.android.gms.c.d;

import com.google.android.gms.common.api.Status;

final class pr implements to {
  final ql c;
  final String a;
  final sb b;

  pr(ql client, String token, sb responder) {
    c = client;
    a = token;
    b = responder;
  }

  @Override
  public final void a(Object result) {
    ve idToken = (ve) result;
    wq exchangeRequest = new wq(idToken.b, a);
    c.a.a(exchangeRequest, new pq(this));
  }

  @Override
  public final void a(String message) {
    Status status = com.google.firebase.auth.internal.i.a(message);
    b.a(status);
  }
}
