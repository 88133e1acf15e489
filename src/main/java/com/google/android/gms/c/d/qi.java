package com.google.android.gms.c.d;

import com.google.android.gms.common.api.Status;

/**
 * Builds a vv with idToken.b and the stored password string, then passes it to ql.lookupThenSendUpdate.
 */
final class qi implements to {
  final ql c;
  final String a;
  final sb b;

  qi(ql client, String passwordValue, sb responder) {
    c = client;
    a = passwordValue;
    b = responder;
  }

  @Override
  public final void a(Object result) {
    ve idToken = (ve) result;
    String token = idToken.b;
    vv request = new vv();
    request.b(token);
    // d receives the constructor value; pn passes null here instead.
    request.d(a);
    ql.lookupThenSendUpdate(c, b, idToken, request, this);
  }

  @Override
  public final void a(String message) {
    Status status = com.google.firebase.auth.internal.i.a(message);
    b.a(status);
  }
}
