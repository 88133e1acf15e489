/*
 * Second step of qb: after the ul request succeeds it calls responder.a.b(). A RemoteException is
 * logged through responder.b instead of being rethrown, and failures go to the result callback,
 * which qb sets to itself.
 */
package com.google.android.gms.c.d;

import android.os.RemoteException;

final class qa implements to {
  final qb b;
  final to a;

  qa(qb parentCallback, to resultCallback) {
    b = parentCallback;
    a = resultCallback;
  }

  @Override
  public final void a(Object result) {
    sb responder = b.a;
    try {
      responder.a.b();
    } catch (RemoteException e) {
      responder.b.a("RemoteException when sending delete account response.", e, new Object[0]);
    }
  }

  @Override
  public final void a(String message) {
    a.a(message);
  }
}
