/*
 * Second step after pj. It receives the wp response to the wo request that pj sent. It either
 * reports a failure together with an ac, or starts a lookup with the provider string "phone". Both
 * paths report through the parent's sb.
 */
package com.google.android.gms.c.d;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.api.Status;

final class pi implements to {

    final pj b;
    final to a;

    pi(pj parent, to delegate) {
        this.b = parent;
        this.a = delegate;
    }

    @Override
    public final void a(Object o) {
        wp verifyPhoneNumberResponse = (wp) o;
        //a non-empty e field is reported as failure 17025 together with a phone credential
        if(!TextUtils.isEmpty(verifyPhoneNumberResponse.e)) {
            Status errorStatus = new Status(17025);
            sb callback = this.b.b;
            com.google.firebase.auth.ac phoneCredential = com.google.firebase.auth.ac.b(verifyPhoneNumberResponse.f, verifyPhoneNumberResponse.e);

            try {
                callback.a.a(errorStatus, phoneCredential);
                return;
            } catch(RemoteException e) {
                // A RemoteException is logged and swallowed, so no lookup follows on either
                // branch.
                callback.b.a("RemoteException when sending failure result.", e, new Object[0]);
                return;
            }
        } else {
            ve idToken = new ve(verifyPhoneNumberResponse.b, verifyPhoneNumberResponse.a, Long.valueOf(verifyPhoneNumberResponse.c), "Bearer");
            // The delegate a is passed on; because pj creates this object with itself as the
            // delegate, later errors return to pj.
            ql.lookupThenComplete(this.b.c, idToken, "phone", verifyPhoneNumberResponse.d, this.b.b, this.a);
        }
    }

    @Override
    public final void a(String error) {
        // pj passes itself as the delegate, so an error here reaches pj.a(String), which converts
        // it with i.a for the sb.
        this.a.a(error);
    }
}
