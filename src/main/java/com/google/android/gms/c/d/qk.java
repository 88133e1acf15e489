/*
 * Casts the result to ve and forwards it to the wrapped callback. Failure messages are forwarded
 * unchanged.
 */
package com.google.android.gms.c.d;

final class qk implements to {
  final to a;

  qk(to resultCallback) {
    a = resultCallback;
  }

  @Override
  public final void a(Object result) {
    ve idToken = (ve) result;
    a.a(idToken);
  }

  @Override
  public final void a(String message) {
    a.a(message);
  }
}
