/*
 * Builds a vv for the ve result's b field from the held ai value, then sends it through
 * ql.lookupThenSendUpdate.
 */
package com.google.android.gms.c.d;

import com.google.android.gms.common.api.Status;

final class qg implements to {
  final ql c;
  final com.google.firebase.auth.ai a;
  final sb b;

  qg(ql client, com.google.firebase.auth.ai profileValue, sb responder) {
    c = client;
    a = profileValue;
    b = responder;
  }

  @Override
  public final void a(Object result) {
    ve idToken = (ve) result;

    vv request = new vv();
    request.b(idToken.b);
    // The display name is included when a.c_3 is set or a.a is non-null. A null a.a adds
    // "DISPLAY_NAME" to f.b instead of setting a value.
    if (a.c_3 || a.a != null) {
      String newDisplayName = a.a;
      if (newDisplayName == null) {
        request.f.b.add("DISPLAY_NAME");
      } else {
        request.a = newDisplayName;
      }
    }

    // When a.d is set or a.e is non-null, a null a.b adds "PHOTO_URL" to f.b, and a non-null a.b
    // is stored in request.e.
    if (a.d || a.e != null) {
      String newPhotoUrl = a.b;
      if (newPhotoUrl == null) {
        request.f.b.add("PHOTO_URL");
      } else {
        request.e = newPhotoUrl;
      }
    }

    ql.lookupThenSendUpdate(c, b, idToken, request, this);
  }

  @Override
  public final void a(String message) {
    Status status = com.google.firebase.auth.internal.i.a(message);
    b.a(status);
  }
}
