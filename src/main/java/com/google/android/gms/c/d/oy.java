/*
 * Applies an update response to the stored ux and then reports the possibly replaced ve, together
 * with that ux, to the sb. It copies or clears profile fields as the vv asks, rebuilds the
 * provider list from the response, and swaps the token only when the response carries new values.
 * Errors go to the tn.
 */
package com.google.android.gms.c.d;

import android.text.TextUtils;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

final class oy implements to {

    final ql f;
    final vv a;
    final ux b;
    final sb c;
    final ve d;
    final tn e;

    oy(ql owner, vv profileRequest, ux userRecord, sb callback, ve token, tn request) {
        this.f = owner;
        this.a = profileRequest;
        this.b = userRecord;
        this.c = callback;
        this.d = token;
        this.e = request;
    }

    @Override
    public final void a(Object o) {
        vw setAccountResponse = (vw) o;
        //If we deleted the data, set the property to null. If we changed the data, apply the change.
        if(this.a.a("EMAIL")) {
            this.b.b = null;
        } else if(this.a.b != null) {
            this.b.b = this.a.b;
        }

        if(this.a.a("DISPLAY_NAME")) {
            this.b.d = null;
        } else if(this.a.a != null) {
            this.b.d = this.a.a;
        }

        if(this.a.a("PHOTO_URL")) {
            this.b.e = null;
        } else if(this.a.e != null) {
            this.b.e = this.a.e;
        }

        if(!TextUtils.isEmpty(this.a.c)) {
            byte[] bytes = "redacted".getBytes();
            String encoded = bytes == null ? null : Base64.encodeToString(bytes, 0);
            com.google.android.gms.common.internal.r.a(encoded);
            this.b.g = encoded;
        }

        // If the response has no b, or its list is null, an empty list is used, so the record's
        // provider list is always replaced.
        List<vl> providerUserInfo = setAccountResponse.b != null ? setAccountResponse.b.a : null;
        if(providerUserInfo == null) {
            providerUserInfo = new ArrayList<>();
        }

        com.google.android.gms.common.internal.r.a(providerUserInfo);
        // A fresh vn is created and filled, so provider entries already on the record are dropped,
        // not merged.
        this.b.f = new vn();
        this.b.f.a.addAll(providerUserInfo);

        ve token = this.d;
        com.google.android.gms.common.internal.r.a(token);
        com.google.android.gms.common.internal.r.a(setAccountResponse);
        // Replace the token when the response carries new token values.
        if(!TextUtils.isEmpty(setAccountResponse.c) && !TextUtils.isEmpty(setAccountResponse.d)) {
            token = new ve(setAccountResponse.d, setAccountResponse.c, Long.valueOf(setAccountResponse.e), token.c_3);
        }
        // The stored ux is changed in place and that same object is passed on.
        this.c.a(token, this.b);
    }

    @Override
    public final void a(String error) {
        this.e.a(error);
    }

}
