// Stand-in for an auth client library internal: the caller's callback, one method per kind of answer; each does nothing unless overridden.
package com.google.android.gms.c.d;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface so {
    default void a(ve token, ux account) throws RemoteException {}

    default void a(ve token) throws RemoteException {}

    default void a(uj answer) throws RemoteException {}

    default void a(String value) throws RemoteException {}

    default void a(Status failure) throws RemoteException {}

    default void a(Status failure, com.google.firebase.auth.ac credential) throws RemoteException {}

    default void a(or result) throws RemoteException {}

    default void a(op result) throws RemoteException {}

    default void a(vq answer) throws RemoteException {}

    default void a() throws RemoteException {}

    default void b() throws RemoteException {}

    default void c() throws RemoteException {}
}
