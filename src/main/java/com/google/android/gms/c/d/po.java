/*
 * Second step of the pp chain: from the uv reply to pp's uu lookup it takes the first ux, then
 * sends a vv carrying idToken.b and pp's stored id string through ql.sendUpdate with pp's ql and
 * responder.
 */
package com.google.android.gms.c.d;

import com.google.android.gms.common.api.Status;

import java.util.List;

final class po implements to {
  final pp c;
  final to a;
  final ve b;

  po(pp parentCallback, to resultCallback, ve idToken) {
    c = parentCallback;
    a = resultCallback;
    b = idToken;
  }

  @Override
  public final void a(Object result) {
    List<ux> userInfos = ((uv) result).a.a;
    // A null or empty list goes to the result callback with "No users.", and pp passes itself as
    // that callback.
    if (userInfos == null || userInfos.isEmpty()) {
      this.a.a("No users.");
      return;
    }

    ux userInfo = userInfos.get(0);
    vv request = new vv();
    request.b(b.b);
    String providerId = this.c.a;
    // The id is checked with r.a before it is added to the vv's g.b list.
    com.google.android.gms.common.internal.r.a(providerId);
    request.g.b.add(providerId);
    pp parent = this.c;
    ql.sendUpdate(parent.c, parent.b, b, userInfo, request, this.a);
  }

  @Override
  public final void a(String message) {
    Status status = com.google.firebase.auth.internal.i.a(message);
    c.b.a(status);
  }
}
