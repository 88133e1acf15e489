/*
 * Handles the reply to the wq exchange that pr sends, reaching pr's ql and responder through the
 * parent field.
 */
package com.google.android.gms.c.d;

import android.text.TextUtils;

import com.google.android.gms.common.api.Status;

/**
 * Second step of pr: turns a wr response into a ve and hands it to ql.lookupThenComplete.
 */
final class pq implements to {
  final pr a;

  pq(pr parentCallback) {
    a = parentCallback;
  }

  @Override
  public final void a(Object result) {
    wr response = (wr) result;
    // If either string in the response is empty, no ve is built and the responder gets the Status
    // that i.a makes from "INTERNAL_SUCCESS_SIGN_OUT".
    if (TextUtils.isEmpty(response.a) || TextUtils.isEmpty(response.b)) {
      this.a.b.a(com.google.firebase.auth.internal.i.a("INTERNAL_SUCCESS_SIGN_OUT"));
    } else {
      // The expiry is vg.a applied to response.a, the same string given as the ve's second
      // argument.
      ve idToken = new ve(response.b, response.a, Long.valueOf(vg.a(response.a)), "Bearer");
      ql.lookupThenComplete(this.a.c, idToken, null, Boolean.FALSE, this.a.b, this);
    }
  }

  @Override
  public final void a(String message) {
    Status status = com.google.firebase.auth.internal.i.a(message);
    a.b.a(status);
  }
}
