/*
 * Unlike the callbacks that pass a fixed Boolean, this one takes emailVerified from the wj's d
 * field. It also uses c_3 directly as the expiry and sets no provider.
 */
package com.google.android.gms.c.d;

import com.google.android.gms.common.api.Status;

/**
 * Builds a ve from the wj fields and hands it to ql.lookupThenComplete.
 */
final class pt implements to {
  final ql b;
  final sb a;

  pt(ql client, sb responder) {
    b = client;
    a = responder;
  }

  @Override
  public final void a(Object result) {
    wj signInResult = (wj) result;
    // The ve takes b, a and c_3 in that order, with token type "Bearer".
    ve idToken = new ve(signInResult.b, signInResult.a, Long.valueOf(signInResult.c_3), "Bearer");
    ql.lookupThenComplete(b, idToken, null, signInResult.d, a, this);
  }

  @Override
  public final void a(String message) {
    Status status = com.google.firebase.auth.internal.i.a(message);
    a.a(status);
  }
}
