package com.google.android.gms.c.d;

import com.google.android.gms.common.api.Status;

/**
 * Starts from a ve result and hands it on to ql.lookupThenSendUpdate; failures reach the sb responder as a
 * Status.
 */
final class pn implements to {
  final ql b;
  final sb a;

  pn(ql client, sb responder) {
    b = client;
    a = responder;
  }

  @Override
  public final void a(Object result) {
    ve idToken = (ve) result;
    vv request = new vv();
    request.b(idToken.b);
    // c and d are set to null explicitly, so the request carries only idToken.b.
    request.c(null);
    request.d(null);
    ql.lookupThenSendUpdate(b, a, idToken, request, this);
  }

  @Override
  public final void a(String message) {
    Status status = com.google.firebase.auth.internal.i.a(message);
    a.a(status);
  }
}
