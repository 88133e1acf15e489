/*
 * Sends account requests through the tp held in a and attaches each reply to the callback that
 * handles it. The static helpers and the seven-argument a follow one pattern: check arguments with
 * r.a, build a request, and pass it to a.a with a callback (oy, ox, oz, ow or qd) that carries the
 * state the next step needs. a(String, to) gives its callback a ve either at once or after a ut
 * request.
 */
package com.google.android.gms.c.d;

import com.google.android.gms.common.api.Status;

public final class ql {
  final tp a;

  public ql(tp api) {
    a = com.google.android.gms.common.internal.r.a(api);
  }

  /**
   * Sends the prepared vv without a lookup. oy receives the client, request, user info, callback,
   * token and listener for handling the reply.
   */
  static void sendUpdate(ql client, sb callback, ve idToken, ux userInfo, vv request, tn listener) {
    com.google.android.gms.common.internal.r.a(callback);
    com.google.android.gms.common.internal.r.a(idToken);
    com.google.android.gms.common.internal.r.a(userInfo);
    com.google.android.gms.common.internal.r.a(request);
    com.google.android.gms.common.internal.r.a(listener);
    client.a.a(request, new oy(client, request, userInfo, callback, idToken, listener));
  }

  /**
   * Looks the account up first with a uu built from idToken.b. ox keeps the vv so it can be sent
   * once the lookup replies.
   */
  static void lookupThenSendUpdate(ql client, sb callback, ve idToken, vv request, tn listener) {
    com.google.android.gms.common.internal.r.a(callback);
    com.google.android.gms.common.internal.r.a(idToken);
    com.google.android.gms.common.internal.r.a(request);
    com.google.android.gms.common.internal.r.a(listener);
    String token = idToken.b;
    uu lookupRequest = new uu(token);
    client.a.a(lookupRequest, new ox(client, listener, callback, idToken, request));
  }

  /**
   * Passes null for newEmail and credential, so only the token, provider and emailVerified flag
   * reach the seven-argument a.
   */
  static void lookupThenComplete(ql client, ve idToken, String providerId, Boolean emailVerified, sb callback, tn listener) {
    client.a(idToken, null, providerId, emailVerified, null, callback, listener);
  }

  static void completeFromResponse(ql client, wh response, sb callback, tn listener) {
    // When response.a() is true, the responder gets an op and no ve is built. Its Status is 17012
    // if the a field is set, and otherwise the Status that i.a builds from response.i.
    if (response.a()) {
      com.google.firebase.auth.as userCredential = response.b();
      String providerId = response.e;
      String email = response.j;
      Status confirmationResult;
      if (response.a) {
        confirmationResult = new Status(17012);
      } else {
        confirmationResult = com.google.firebase.auth.internal.i.a(response.i);
      }
      callback.a(new op(confirmationResult, userCredential, providerId, email));
      return;
    }
    // Otherwise the ve comes from c, b and d with type "Bearer". The fields g, f and h and the
    // result of b() fill newEmail, providerId, emailVerified and credential.
    ve idToken = new ve(response.c, response.b, Long.valueOf(response.d), "Bearer");
    client.a(idToken, response.g, response.f, Boolean.valueOf(response.h), response.b(), callback, listener);
  }

  final void a(
      ve idToken,
      String newEmail,
      String providerId,
      Boolean emailVerified,
      com.google.firebase.auth.as credential,
      sb callback,
      tn request) {
    // Only the token, listener and responder are checked. providerId, newEmail, emailVerified and
    // credential may be null, since callers pass null, and are simply carried in oz.
    com.google.android.gms.common.internal.r.a(idToken);
    com.google.android.gms.common.internal.r.a(request);
    com.google.android.gms.common.internal.r.a(callback);
    uu lookupRequest = new uu(idToken.b);
    a.a(lookupRequest, new oz(request, providerId, newEmail, emailVerified, credential, callback, idToken));
  }

  /**
   * Sends the um with ow, which receives this client as well as the responder.
   */
  final void a(um request, sb callback) {
    com.google.android.gms.common.internal.r.a(request);
    com.google.android.gms.common.internal.r.a(callback);
    a.a(request, new ow(this, callback));
  }

  final void a(vb request, sb callback) {
    com.google.android.gms.common.internal.r.a(request);
    com.google.android.gms.common.internal.r.a(callback);
    a.a(request, new qd(callback));
  }

  final void a(String token, to<ve> callback) {
    com.google.android.gms.common.internal.r.a(callback);
    com.google.android.gms.common.internal.r.a(token);
    // ve.b builds the ve from the token string. When its a() is true the ve goes to the callback
    // with no request sent; otherwise a ut built from its a field is sent and qk forwards the
    // resulting ve.
    ve idToken = ve.b(token);

    if (idToken.a()) {
      callback.a(idToken);
    } else {
      ut refreshRequest = new ut(idToken.a);
      this.a.a(refreshRequest, new qk(callback));
    }
  }
}
