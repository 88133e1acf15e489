/*
 * Sends a ve result to the sb's a. If that throws RemoteException, the exception is logged through
 * the sb's b and not rethrown, so the callback simply returns. Errors are converted by i.a.
 */
package com.google.android.gms.c.d;

import android.os.RemoteException;

final class pd implements to {

    final sb a;

    pd(sb callback) {
        this.a = callback;
    }

    @Override
    public final void a(Object o) {
        ve token = (ve) o;
        sb callback = this.a;
        try {
            callback.a.a(token);
        } catch(RemoteException e) {
            callback.b.a("RemoteException when sending token result.", e, new Object[0]);
        }
    }

    @Override
    public final void a(String error) {
        this.a.a(com.google.firebase.auth.internal.i.a(error));
    }
}
