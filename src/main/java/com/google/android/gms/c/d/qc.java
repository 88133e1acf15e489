/*
 * Calls the responder's no-argument a once any result arrives, without reading its value. A
 * failure message reaches the responder as the Status that i.a builds.
 */
package com.google.android.gms.c.d;

import com.google.android.gms.common.api.Status;

final class qc implements to {
  final sb a;

  qc(sb responder) {
    a = responder;
  }

  @Override
  public final void a(Object result) {
    a.a();
  }

  @Override
  public final void a(String message) {
    Status status = com.google.firebase.auth.internal.i.a(message);
    a.a(status);
  }
}
