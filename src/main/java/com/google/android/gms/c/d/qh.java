package com.google.android.gms.c.d;

import com.google.android.gms.common.api.Status;

/**
 * Builds a vv with idToken.b and the stored email string, then passes it to ql.lookupThenSendUpdate.
 */
final class qh implements to {
  final ql c;
  final String a;
  final sb b;

  qh(ql client, String emailValue, sb responder) {
    c = client;
    a = emailValue;
    b = responder;
  }

  @Override
  public final void a(Object result) {
    ve idToken = (ve) result;
    vv request = new vv();
    request.b(idToken.b);
    // c receives the value passed to the constructor; pn passes null here instead.
    request.c(a);
    ql.lookupThenSendUpdate(c, b, idToken, request, this);
  }

  @Override
  public final void a(String message) {
    Status status = com.google.firebase.auth.internal.i.a(message);
    b.a(status);
  }
}
