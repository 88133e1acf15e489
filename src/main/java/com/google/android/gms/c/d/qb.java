/*
 * Sends a ul request built from the ve result's b field through b.a and lets qa handle the reply.
 * Because qa uses this object as its result callback, failures from either step reach the
 * responder as a Status.
 */
package com.google.android.gms.c.d;

import com.google.android.gms.common.api.Status;

final class qb implements to {
  final ql b;
  final sb a;

  qb(ql client, sb responder) {
    b = client;
    a = responder;
  }

  @Override
  public final void a(Object result) {
    String token = ((ve) result).b;
    ul request = new ul(token);
    this.b.a.a(request, new qa(this, this));
  }

  @Override
  public final void a(String message) {
    Status status = com.google.firebase.auth.internal.i.a(message);
    a.a(status);
  }
}
