/*
 * Second step of pz: from the uv reply it takes the first ux and hands it, with the held ve, to
 * the a method of pz's responder.
 */
package com.google.android.gms.c.d;

import java.util.List;

final class py implements to {
  final pz c;
  final to a;
  final ve b;

  py(pz parentCallback, to resultCallback, ve idToken) {
    c = parentCallback;
    a = resultCallback;
    b = idToken;
  }

  @Override
  public final void a(Object result) {
    List<ux> userInfos = ((uv) result).a.a;
    // A null or empty list is reported as "No users" to the result callback, which is pz itself.
    // Failure messages are forwarded unchanged.
    if (userInfos == null || userInfos.isEmpty()) {
      this.a.a("No users");
      return;
    }
    ux userInfo = userInfos.get(0);
    c.a.a(b, userInfo);
  }

  @Override
  public final void a(String message) {
    a.a(message);
  }
}
