/*
 * Routes a wh response to one of three outcomes: an or report, an op report, or a ve lookup.
 * ql.completeFromResponse chooses between the last two.
 */
package com.google.android.gms.c.d;

import android.text.TextUtils;

import com.google.android.gms.common.api.Status;

final class qe implements to {
  final ql b;
  final sb a;

  qe(ql client, sb responder) {
    b = client;
    a = responder;
  }

  @Override
  public final void a(Object result) {
    wh response = (wh) result;

    // A non-empty l field takes priority: the responder gets an or built from l, k and b(), and no
    // lookup is started.
    if (!TextUtils.isEmpty(response.l)) {
      a.a(new or(response.l, response.k, response.b()));
      return;
    }

    // Otherwise ql.completeFromResponse decides between the op report and the ve lookup.
    ql.completeFromResponse(b, response, a, this);
  }

  @Override
  public final void a(String message) {
    Status status = com.google.firebase.auth.internal.i.a(message);
    a.a(status);
  }
}
