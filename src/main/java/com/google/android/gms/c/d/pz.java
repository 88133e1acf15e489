/*
 * Sends a uu built from the ve result's b field through b.a. py gets this object as both its
 * parent and its result callback, so its failures come back here and become a Status.
 */
package com.google.android.gms.c.d;

import com.google.android.gms.common.api.Status;

final class pz implements to {
  final ql b;
  final sb a;

  pz(ql client, sb responder) {
    b = client;
    a = responder;
  }

  @Override
  public final void a(Object result) {
    ve idToken = (ve) result;
    uu request = new uu(idToken.b);
    this.b.a.a(request, new py(this, this, idToken));
  }

  @Override
  public final void a(String message) {
    Status status = com.google.firebase.auth.internal.i.a(message);
    a.a(status);
  }
}
