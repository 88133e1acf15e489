/*
 * Forwards a uj response to the sb's a. A RemoteException is logged through the sb's b with a
 * message and is not rethrown. Errors are converted by i.a.
 */
package com.google.android.gms.c.d;

import android.os.RemoteException;

final class pa implements to {

    final sb a;

    pa(sb callback) {
        this.a = callback;
    }

    @Override
    public final void a(Object o) {
        uj createAuthUriResponse = (uj) o;
        sb callback = this.a;
        try {
            callback.a.a(createAuthUriResponse);
        } catch(RemoteException e) {
            callback.b.a("RemoteException when sending create auth uri response.", e, new Object[0]);
        }
    }

    @Override
    public final void a(String error) {
        this.a.a(com.google.firebase.auth.internal.i.a(error));
    }
}
