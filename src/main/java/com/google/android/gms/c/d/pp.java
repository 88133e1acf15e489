/*
 * Sends a uu lookup built from the ve result's b field through c.a. po handles the reply and gets
 * this object as both its parent and its result callback, so po's "No users." case comes back to
 * a(String) here.
 */
package com.google.android.gms.c.d;

import com.google.android.gms.common.api.Status;

final class pp implements to {
  final ql c;
  final String a;
  final sb b;

  pp(ql client, String id, sb responder) {
    c = client;
    a = id;
    b = responder;
  }

  @Override
  public final void a(Object result) {
    ve idToken = (ve) result;
    uu request = new uu(idToken.b);
    c.a.a(request, new po(this, this, idToken));
  }

  @Override
  public final void a(String message) {
    Status status = com.google.firebase.auth.internal.i.a(message);
    b.a(status);
  }
}
