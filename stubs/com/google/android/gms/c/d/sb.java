// Stand-in for an auth client library internal: hands each answer to the caller's callback a, logging a RemoteException through b.
package com.google.android.gms.c.d;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

class sb {
    final so a;
    final com.google.android.gms.common.a.a_2 b;

    sb(so a, com.google.android.gms.common.a.a_2 b) {
        this.a = a;
        this.b = b;
    }

    private interface c {
        void a() throws RemoteException;
    }

    private void a(c call) {
        try {
            call.a();
        } catch (RemoteException e) {
            b.a("RemoteException when sending result.", e, new Object[0]);
        }
    }

    void a(Status failure) {
        a(() -> a.a(failure));
    }

    void a(String value) {
        a(() -> a.a(value));
    }

    void a(or result) {
        a(() -> a.a(result));
    }

    void a(op result) {
        a(() -> a.a(result));
    }

    void a(vq answer) {
        a(() -> a.a(answer));
    }

    void a(ve token, ux account) {
        a(() -> a.a(token, account));
    }

    void a() {
        a(() -> a.a());
    }
}
