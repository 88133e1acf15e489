/*
 * Adapts each incoming request object to a call on the ql held in b, passing the caller's so
 * callback back through an sb wrapper built with the shared static a. Each override reads the
 * request's fields, runs the ones it needs through r.a, and then takes one of two routes. It
 * either builds a request object and sends it with b.a.a together with a handler that wraps the
 * callback, or it passes a key string and a handler to b.a. The overrides for nj, oa and oc first
 * consult the ua in c under a key taken from the request, and may return early from it. Otherwise
 * they register the callback with c before sending, and route the response through a tx that holds
 * c, the callback and that key.
 */
package com.google.android.gms.c.d;

import android.content.Context;

import com.google.android.gms.common.internal.r;

public final class sf extends sq {
    /**
     * Shared by every sb wrapper this class creates and by the private check that logs when no app
     * hash is added.
     */
    private static final com.google.android.gms.common.a.a_2 a = new com.google.android.gms.common.a.a_2("FirebaseAuth",
            "FirebaseAuthFallback:");
    private final ql b;
    /**
     * Read and updated only by the three overrides that take nj, oa and oc, keyed by a string from
     * each request.
     */
    private final ua c;

    public sf(Context context, String value) {
        r.a(context);
        ta provider = ta.b();
        // ql wraps a tb built from the context, the string passed through r.a, and the provider
        // from ta.b(); every override reaches b.
        this.b = new ql(new tb(context, r.a(value), provider));
        this.c = new ua(context);
    }

    // The app hash is only attached for a positive delay with the flag set.
    private static boolean a(long delay, boolean enabled) {
        // Both conditions must hold: delay 0 with enabled true, or delay 30 with enabled false,
        // each logs the message and returns false.
        if (delay <= 0 || !enabled) {
            a.d("App hash will not be appended to the request.");
            return false;
        }
        return true;
    }

    @Override
    public final void a(ma customTokenRequest, so callback) {
        r.a(customTokenRequest);
        r.a(customTokenRequest.a);
        r.a(callback);
        ql accountClient = this.b;
        String first = customTokenRequest.a;
        String second = customTokenRequest.b;
        sb loggingCallback = new sb(callback, a);
        r.a(first);
        r.a(loggingCallback);
        // Only d and h are set on this request; d gets the first string and h gets the second,
        // which may be null since only first is passed to r.a.
        vv request = new vv();
        request.d = r.a(first);
        request.h = second;
        accountClient.a.a(request, new qj(loggingCallback));
    }

    @Override
    public final void a(mc emailPasswordRequest, so callback) {
        r.a(emailPasswordRequest);
        r.a(emailPasswordRequest.a);
        r.a(emailPasswordRequest.b);
        r.a(callback);
        ql accountClient = this.b;
        String first = emailPasswordRequest.a;
        String second = emailPasswordRequest.b;
        sb loggingCallback = new sb(callback, a);
        r.a(first);
        r.a(second);
        r.a(loggingCallback);
        // Rather than building a request here, first is handed to accountClient.a as a key, while
        // second and accountClient travel inside the qh handler.
        accountClient.a(first, new qh(accountClient, second, loggingCallback));
    }

    @Override
    public final void a(me credentialRequest, so callback) {
        r.a(credentialRequest);
        r.a(credentialRequest.a);
        r.a(credentialRequest.b);
        r.a(callback);
        ql accountClient = this.b;
        String first = credentialRequest.a;
        String second = credentialRequest.b;
        sb loggingCallback = new sb(callback, a);
        r.a(first);
        r.a(second);
        r.a(loggingCallback);
        // Same keyed route as the email/password override, but with a qi handler carrying second.
        accountClient.a(first, new qi(accountClient, second, loggingCallback));
    }

    @Override
    public final void a(mg getAccountRequest, so callback) {
        r.a(getAccountRequest);
        r.a(getAccountRequest.a);
        r.a(callback);
        ql accountClient = this.b;
        String first = getAccountRequest.a;
        String second = getAccountRequest.b;
        sb loggingCallback = new sb(callback, a);
        r.a(first);
        r.a(loggingCallback);
        // The middle argument of vp is null here; the sign-in override fills it with second, and
        // both use the same vp type with different handlers.
        vp request = new vp(first, null, second);
        accountClient.a.a(request, new pc(loggingCallback));
    }

    @Override
    public final void a(mi signInRequest, so callback) {
        r.a(signInRequest);
        r.a(signInRequest.a);
        r.a(signInRequest.b);
        r.a(callback);
        ql accountClient = this.b;
        String first = signInRequest.a;
        String second = signInRequest.b;
        String third = signInRequest.c_3;
        sb loggingCallback = new sb(callback, a);
        r.a(first);
        r.a(second);
        r.a(loggingCallback);
        vp request = new vp(first, second, third);
        accountClient.a.a(request, new pe(loggingCallback));
    }

    @Override
    public final void a(ml signUpRequest, so callback) {
        r.a(signUpRequest);
        r.a(signUpRequest.a);
        r.a(signUpRequest.b);
        r.a(callback);
        ql accountClient = this.b;
        String first = signUpRequest.a;
        String second = signUpRequest.b;
        String third = signUpRequest.c_3;
        sb loggingCallback = new sb(callback, a);
        r.a(first);
        r.a(second);
        r.a(loggingCallback);
        // vx takes three strings here, while the fetchSignInMethods override uses a one-argument
        // vx constructor with a different handler.
        vx request = new vx(first, second, third);
        accountClient.a.a(request, new ot(accountClient, loggingCallback));
    }

    @Override
    public final void a(mn deleteAccountRequest, so callback) {
        r.a(deleteAccountRequest);
        r.a(deleteAccountRequest.a);
        r.a(callback);
        ql accountClient = this.b;
        String first = deleteAccountRequest.a;
        sb loggingCallback = new sb(callback, a);
        r.a(first);
        r.a(loggingCallback);
        // The only input is the key first, and the qb handler gets accountClient and the wrapped
        // callback.
        accountClient.a(first, new qb(accountClient, loggingCallback));
    }

    @Override
    public final void a(mp updateProfileRequest, so callback) {
        r.a(updateProfileRequest);
        r.a(callback);
        ql accountClient = this.b;
        String second = updateProfileRequest.b;
        // The nested a is dereferenced without a prior r.a call, so a null a fails here with a
        // NullPointerException before anything is sent.
        String nestedFirst = updateProfileRequest.a.a;
        String nestedSecond = updateProfileRequest.a.b;
        String third = updateProfileRequest.c_3;
        r.a(nestedSecond);
        r.a(nestedFirst);
        // Field b is used twice: as the first uo argument and, re-read below as lookupKey, as the
        // key for accountClient.a.
        uo request = new uo(second, nestedFirst, nestedSecond, third);
        String lookupKey = updateProfileRequest.b;
        sb loggingCallback = new sb(callback, a);
        r.a(request);
        r.a(loggingCallback);
        accountClient.a(lookupKey, new pv(accountClient, request, loggingCallback));
    }

    @Override
    public final void a(mr linkAccountRequest, so callback) {
        r.a(linkAccountRequest);
        r.a(callback);
        ql accountClient = this.b;
        String second = linkAccountRequest.b;
        String nestedFirst = linkAccountRequest.a.a;
        String nestedSecond = linkAccountRequest.a.b;
        r.a(nestedSecond);
        r.a(nestedFirst);
        // Same nested read as the profile update, but uq gets no third string and the request is
        // sent directly rather than by key.
        uq request = new uq(second, nestedFirst, nestedSecond);
        sb loggingCallback = new sb(callback, a);
        r.a(request);
        r.a(loggingCallback);
        accountClient.a.a(request, new pw(accountClient, loggingCallback));
    }

    @Override
    public final void a(mt resetPasswordRequest, so callback) {
        r.a(resetPasswordRequest);
        r.a(callback);
        r.a(resetPasswordRequest.a);
        ql accountClient = this.b;
        String first = resetPasswordRequest.a;
        sb loggingCallback = new sb(callback, a);
        r.a(first);
        r.a(loggingCallback);
        // ut is built from the single string a, and pd handles the result.
        ut request = new ut(first);
        accountClient.a.a(request, new pd(loggingCallback));
    }

    @Override
    public final void a(mv verifyEmailRequest, so callback) {
        r.a(verifyEmailRequest);
        r.a(verifyEmailRequest.a);
        ql accountClient = this.b;
        String first = verifyEmailRequest.a;
        String second = verifyEmailRequest.b;
        sb loggingCallback = new sb(callback, a);
        r.a(first);
        r.a(loggingCallback);
        // second may be null: only first and the wrapped callback go through r.a.
        uh request = new uh(first, second);
        accountClient.a.a(request, new pa(loggingCallback));
    }

    @Override
    public final void a(mx providerSignInRequest, so callback) {
        r.a(providerSignInRequest);
        r.a(providerSignInRequest.a);
        r.a(providerSignInRequest.b);
        r.a(providerSignInRequest.c_3);
        r.a(callback);
        ql accountClient = this.b;
        String first = providerSignInRequest.a;
        String second = providerSignInRequest.b;
        String third = providerSignInRequest.c_3;
        sb loggingCallback = new sb(callback, a);
        r.a(first);
        r.a(second);
        r.a(third);
        r.a(loggingCallback);
        // Keyed by third (c_3), not by first; first and second ride along in the ph handler.
        accountClient.a(third, new ph(accountClient, first, second, loggingCallback));
    }

    @Override
    public final void a(mz phoneVerificationRequest, so callback) {
        r.a(phoneVerificationRequest);
        r.a(phoneVerificationRequest.a);
        r.a(phoneVerificationRequest.b);
        r.a(callback);
        ql accountClient = this.b;
        String first = phoneVerificationRequest.a;
        wf payload = phoneVerificationRequest.b;
        sb loggingCallback = new sb(callback, a);
        r.a(first);
        r.a(payload);
        r.a(loggingCallback);
        // The wf payload is not copied here; the same object goes to the pl handler, keyed by
        // first.
        accountClient.a(first, new pl(accountClient, payload, loggingCallback));
    }

    @Override
    public final void a(nb credentialSignInRequest, so callback) {
        r.a(callback);
        r.a(credentialSignInRequest);
        com.google.firebase.auth.ac source = r.a(credentialSignInRequest.b);
        String first = r.a(credentialSignInRequest.a);
        ql accountClient = this.b;
        // ts.a turns the auth-package ac object into a wo before it is passed to the pj handler,
        // keyed by first.
        wo converted = ts.a(source);
        sb loggingCallback = new sb(callback, a);
        r.a(first);
        r.a(converted);
        r.a(loggingCallback);
        accountClient.a(first, new pj(accountClient, converted, loggingCallback));
    }

    @Override
    public final void a(nd refreshTokenRequest, so callback) {
        r.a(refreshTokenRequest);
        r.a(refreshTokenRequest.a);
        r.a(callback);
        ql accountClient = this.b;
        String first = refreshTokenRequest.a;
        sb loggingCallback = new sb(callback, a);
        r.a(first);
        r.a(loggingCallback);
        accountClient.a(first, new pz(accountClient, loggingCallback));
    }

    @Override
    public final void a(nf createAuthUriRequest, so callback) {
        r.a(createAuthUriRequest);
        r.a(createAuthUriRequest.a);
        r.a(callback);
        ql accountClient = this.b;
        String first = createAuthUriRequest.a;
        com.google.firebase.auth.a_2 settings = createAuthUriRequest.b;
        sb loggingCallback = new sb(callback, a);
        r.a(first);
        r.a(loggingCallback);
        // vb is built with the constant 4 here, while the setAccountInfo override passes
        // settings.i.
        vb request = new vb(4);
        request.b = r.a(first);
        // settings is optional: when null, only b is set on the request.
        if (settings != null) {
            request.a(settings);
        }
        // Passes the vb straight to accountClient.a with the wrapped callback, without a separate
        // handler object.
        accountClient.a(request, loggingCallback);
    }

    @Override
    public final void a(nh setAccountInfoRequest, so callback) {
        r.a(setAccountInfoRequest);
        r.a(setAccountInfoRequest.a);
        r.a(callback);
        ql accountClient = this.b;
        String first = setAccountInfoRequest.a;
        com.google.firebase.auth.a_2 settings = setAccountInfoRequest.b;
        String third = setAccountInfoRequest.c_3;
        sb loggingCallback = new sb(callback, a);
        r.a(first);
        r.a(loggingCallback);
        // Unlike the override above, settings is read without a null test, so a null b throws here
        // before request.a(settings) runs.
        vb request = new vb(settings.i);
        request.a = r.a(first);
        request.a(settings);
        request.d = third;
        accountClient.a.a(request, new pb(loggingCallback));
    }

    @Override
    public final void a(nj tokenExchangeRequest, so callback) {
        r.a(callback);
        r.a(tokenExchangeRequest);
        vs request = r.a(tokenExchangeRequest.a);
        String cacheKey = request.a;
        sb loggingCallback = new sb(callback, a);
        // Trace: if c.a(key) returns true and c_3 is false, the callback is handed to c under that
        // key and nothing is sent. If c_3 is true, c.c(key) runs first and the method continues to
        // send as usual.
        if (this.c.a(cacheKey)) {
            if (!request.c_3) {
                this.c.a(loggingCallback, cacheKey);
                return;
            }
            this.c.c(cacheKey);
        }
        long delay = request.b;
        boolean enabled = request.e;
        if (a(delay, enabled)) {
            // f is set only when the private check passes, e.g. delay 60 with e true; uf is built
            // from c.a().
            request.f = new uf(this.c.a());
        }
        // Registration with c happens before dispatch. The tx created next holds the same c,
        // callback and key, so the response path shares c's state for this key.
        this.c.a(cacheKey, loggingCallback, delay, enabled);
        ql accountClient = this.b;
        tx cachingCallback = new tx(this.c, loggingCallback, cacheKey);
        r.a(request.a);
        r.a(cachingCallback);
        accountClient.a.a(request, new pf(cachingCallback));
    }

    @Override
    public final void a(nm getProvidersRequest, so callback) {
        r.a(getProvidersRequest);
        r.a(callback);
        ql accountClient = this.b;
        String first = getProvidersRequest.a;
        sb loggingCallback = new sb(callback, a);
        r.a(loggingCallback);
        // first is sent as a bare string with no request object, and unlike most overrides it is
        // not passed to r.a first.
        accountClient.a.a(first, new qc(loggingCallback));
    }

    @Override
    public final void a(no fetchSignInMethodsRequest, so callback) {
        r.a(fetchSignInMethodsRequest);
        r.a(callback);
        ql accountClient = this.b;
        String first = fetchSignInMethodsRequest.a;
        sb loggingCallback = new sb(callback, a);
        r.a(loggingCallback);
        // One-argument vx, the same type the sign-up override builds with three strings.
        vx request = new vx(first);
        accountClient.a.a(request, new qf(accountClient, loggingCallback));
    }

    @Override
    public final void a(nq sendVerificationRequest, so callback) {
        r.a(sendVerificationRequest);
        r.a(sendVerificationRequest.a);
        r.a(callback);
        ql accountClient = this.b;
        wf payload = sendVerificationRequest.a;
        sb loggingCallback = new sb(callback, a);
        r.a(payload);
        r.a(loggingCallback);
        // Sets d on the caller's own wf object, so the caller sees d as true after this call.
        payload.d = true;
        accountClient.a.a(payload, new qe(accountClient, loggingCallback));
    }

    @Override
    public final void a(ns getOobConfirmationRequest, so callback) {
        r.a(getOobConfirmationRequest);
        r.a(getOobConfirmationRequest.a);
        r.a(callback);
        // wi takes a and b straight from the request; only a and the request itself went through
        // r.a.
        wi request = new wi(getOobConfirmationRequest.a, getOobConfirmationRequest.b);
        ql accountClient = this.b;
        sb loggingCallback = new sb(callback, a);
        r.a(request);
        r.a(loggingCallback);
        accountClient.a.a(request, new pt(accountClient, loggingCallback));
    }

    @Override
    public final void a(nu verifyPhoneNumberRequest, so callback) {
        r.a(verifyPhoneNumberRequest);
        r.a(verifyPhoneNumberRequest.a);
        r.a(verifyPhoneNumberRequest.b);
        r.a(callback);
        ql accountClient = this.b;
        String first = verifyPhoneNumberRequest.a;
        String second = verifyPhoneNumberRequest.b;
        String third = verifyPhoneNumberRequest.c_3;
        sb loggingCallback = new sb(callback, a);
        r.a(first);
        r.a(second);
        r.a(loggingCallback);
        // third (c_3) may be null, since only first and second are passed to r.a.
        wm request = new wm(first, second, third);
        accountClient.a.a(request, new ou(accountClient, loggingCallback));
    }

    @Override
    public final void a(nw emailLinkRequest, so callback) {
        r.a(emailLinkRequest);
        r.a(emailLinkRequest.a);
        r.a(callback);
        ql accountClient = this.b;
        com.google.firebase.auth.f linkData = emailLinkRequest.a;
        sb loggingCallback = new sb(callback, a);
        r.a(linkData);
        r.a(loggingCallback);
        // Branch on e. When e is true, the call is keyed by linkData.d with an ov handler. When e
        // is false, a um wrapping linkData with a null second argument is passed straight to
        // accountClient.a.
        if (linkData.e) {
            accountClient.a(linkData.d, new ov(accountClient, linkData, loggingCallback));
            return;
        }
        accountClient.a(new um(linkData, null), loggingCallback);
    }

    @Override
    public final void a(ny accountRecoveryRequest, so callback) {
        r.a(callback);
        r.a(accountRecoveryRequest);
        com.google.firebase.auth.ac source = r.a(accountRecoveryRequest.a);
        ql accountClient = this.b;
        // Same ts.a conversion as the credential sign-in override, but the wo is sent directly
        // instead of by key.
        wo converted = ts.a(source);
        sb loggingCallback = new sb(callback, a);
        r.a(converted);
        r.a(loggingCallback);
        accountClient.a.a(converted, new pg(accountClient, loggingCallback));
    }

    @Override
    public final void a(oa signInWithIdpRequest, so callback) {
        r.a(signInWithIdpRequest);
        r.a(callback);
        // cacheKey and second both read field b, so the r.a(second) below also covers the key, but
        // only after c has been checked with it.
        String cacheKey = signInWithIdpRequest.b;
        sb loggingCallback = new sb(callback, a);
        if (this.c.a(cacheKey)) {
            if (!signInWithIdpRequest.e) {
                this.c.a(loggingCallback, cacheKey);
                return;
            }
            this.c.c(cacheKey);
        }
        long delay = signInWithIdpRequest.d;
        boolean enabled = signInWithIdpRequest.h;
        String first = signInWithIdpRequest.a;
        String second = signInWithIdpRequest.b;
        String third = signInWithIdpRequest.c_3;
        String fourth = signInWithIdpRequest.g;
        String fifth = signInWithIdpRequest.f;
        r.a(second);
        vz request = new vz(first, second, third, fourth, fifth);
        // Here the uf goes into request.b, while the nj override sets field f.
        if (a(delay, enabled)) {
            request.b = new uf(this.c.a());
        }
        this.c.a(cacheKey, loggingCallback, delay, enabled);
        ql accountClient = this.b;
        tx cachingCallback = new tx(this.c, loggingCallback, cacheKey);
        r.a(request);
        r.a(cachingCallback);
        accountClient.a.a(request, new ps(cachingCallback));
    }

    @Override
    public final void a(oc signInWithIdpLinkRequest, so callback) {
        r.a(signInWithIdpLinkRequest);
        r.a(callback);
        // The key comes from the nested a.b, the same value later read as nestedSecond; a null
        // nested a throws here.
        String cacheKey = signInWithIdpLinkRequest.a.b;
        sb loggingCallback = new sb(callback, a);
        if (this.c.a(cacheKey)) {
            if (!signInWithIdpLinkRequest.e) {
                this.c.a(loggingCallback, cacheKey);
                return;
            }
            this.c.c(cacheKey);
        }
        long delay = signInWithIdpLinkRequest.d;
        boolean enabled = signInWithIdpLinkRequest.h;
        String second = signInWithIdpLinkRequest.b;
        String nestedFirst = signInWithIdpLinkRequest.a.a;
        String nestedSecond = signInWithIdpLinkRequest.a.b;
        String third = signInWithIdpLinkRequest.c_3;
        String fourth = signInWithIdpLinkRequest.g;
        String fifth = signInWithIdpLinkRequest.f;
        r.a(nestedSecond);
        // wb takes the outer b first, then the nested pair, then c_3, g and f.
        wb request = new wb(second, nestedFirst, nestedSecond, third, fourth, fifth);
        if (a(delay, enabled)) {
            request.b = new uf(this.c.a());
        }
        this.c.a(cacheKey, loggingCallback, delay, enabled);
        ql accountClient = this.b;
        tx cachingCallback = new tx(this.c, loggingCallback, cacheKey);
        r.a(request);
        r.a(cachingCallback);
        accountClient.a.a(request, new px(cachingCallback));
    }

    @Override
    public final void a(oe deleteLinkedProviderRequest, so callback) {
        r.a(deleteLinkedProviderRequest);
        r.a(callback);
        ql accountClient = this.b;
        String first = deleteLinkedProviderRequest.a;
        String second = deleteLinkedProviderRequest.b;
        sb loggingCallback = new sb(callback, a);
        r.a(first);
        r.a(second);
        r.a(loggingCallback);
        // Keyed by first; second goes into the pr handler.
        accountClient.a(first, new pr(accountClient, second, loggingCallback));
    }

    @Override
    public final void a(og getCustomTokenRequest, so callback) {
        r.a(getCustomTokenRequest);
        r.a(getCustomTokenRequest.a);
        r.a(callback);
        ql accountClient = this.b;
        String first = getCustomTokenRequest.a;
        sb loggingCallback = new sb(callback, a);
        r.a(first);
        r.a(loggingCallback);
        accountClient.a(first, new pn(accountClient, loggingCallback));
    }

    @Override
    public final void a(oi unlinkProviderRequest, so callback) {
        r.a(unlinkProviderRequest);
        r.a(unlinkProviderRequest.a);
        r.a(unlinkProviderRequest.b);
        r.a(callback);
        ql accountClient = this.b;
        String first = unlinkProviderRequest.a;
        String second = unlinkProviderRequest.b;
        sb loggingCallback = new sb(callback, a);
        r.a(first);
        r.a(second);
        r.a(loggingCallback);
        // Key and payload are swapped compared with the delete-linked override: second is the key
        // and first rides in the pp handler.
        accountClient.a(second, new pp(accountClient, first, loggingCallback));
    }

    @Override
    public final void a(ok setPasswordRequest, so callback) {
        r.a(setPasswordRequest);
        r.a(setPasswordRequest.b);
        r.a(setPasswordRequest.a);
        r.a(callback);
        ql accountClient = this.b;
        String second = setPasswordRequest.b;
        com.google.firebase.auth.ai change = setPasswordRequest.a;
        sb loggingCallback = new sb(callback, a);
        r.a(second);
        r.a(change);
        r.a(loggingCallback);
        // The ai change object is passed to the qg handler unchanged, keyed by b.
        accountClient.a(second, new qg(accountClient, change, loggingCallback));
    }

    @Override
    public final void a(on signOutRequest, so callback) {
        r.a(signOutRequest);
        com.google.firebase.auth.a_2 settings = signOutRequest.c_3;
        String first = signOutRequest.a;
        String second = signOutRequest.b;
        r.a(first);
        r.a(second);
        r.a(settings);
        // vb gets settings, then second, then first, which is the reverse of the field order read
        // above. The callback is never passed to r.a before being wrapped.
        vb request = new vb(settings, second, first);
        this.b.a(request, new sb(callback, a));
    }
}
