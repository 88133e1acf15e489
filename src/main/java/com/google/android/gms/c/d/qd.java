/*
 * Used by ql for the vb request: on success it calls c() on responder.a and logs any
 * RemoteException through responder.b. On failure it passes the Status that i.a builds.
 */
package com.google.android.gms.c.d;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class qd implements to {
  final sb a;

  qd(sb responder) {
    a = responder;
  }

  @Override
  public final void a(Object result) {
    sb responder = a;
    try {
      responder.a.c();
    } catch (RemoteException e) {
      responder.b.a("RemoteException when sending email verification response.", e, new Object[0]);
    }
  }

  @Override
  public final void a(String message) {
    Status status = com.google.firebase.auth.internal.i.a(message);
    a.a(status);
  }
}
