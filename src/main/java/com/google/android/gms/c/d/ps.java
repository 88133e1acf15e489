/*
 * Passes the a field of a wa response to the responder's a method. On failure it passes the Status
 * that i.a builds from the message.
 */
package com.google.android.gms.c.d;

import com.google.android.gms.common.api.Status;

final class ps implements to {
  final sb a;

  ps(sb responder) {
    a = responder;
  }

  @Override
  public final void a(Object result) {
    wa response = (wa) result;
    a.a(response.a);
  }

  @Override
  public final void a(String message) {
    Status status = com.google.firebase.auth.internal.i.a(message);
    a.a(status);
  }
}
