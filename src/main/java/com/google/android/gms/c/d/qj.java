/*
 * Hands the a string of a vw response to responder.a through its a(String), logging any
 * RemoteException through responder.b instead of throwing. A failure message reaches the responder
 * as a Status.
 */
package com.google.android.gms.c.d;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class qj implements to {
  final sb a;

  qj(sb responder) {
    a = responder;
  }

  @Override
  public final void a(Object result) {
    vw response = (vw) result;
    sb responder = a;
    String value = response.a;
    try {
      responder.a.a(value);
    } catch (RemoteException e) {
      responder.b.a("RemoteException when sending set account info response.", e, new Object[0]);
    }
  }

  @Override
  public final void a(String message) {
    Status status = com.google.firebase.auth.internal.i.a(message);
    a.a(status);
  }
}
