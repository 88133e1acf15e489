/*
 * Obtains a qm lazily from the Future that a() returns, caches it, and runs api calls on the
 * client it holds.
 */
package com.google.android.gms.c.d;

import java.util.concurrent.Future;

public abstract class qr<T extends qo> {
  private qm<T> a;

  abstract Future<qm<T>> a();

  public final <ResultT, A extends com.google.android.gms.common.api.a_2.b_2> com.google.android.gms.tasks.Task<ResultT> a(
      qq<A, ResultT> apiCall) {
    return b().a.b(apiCall.b());
  }

  public final qm<T> b() {
    // Under the lock, the first call blocks on Future.get and caches the qm, and later calls
    // return the cache. If get fails, the cache stays null so the next call tries again, and this
    // call throws a RuntimeException carrying the exception's message.
    synchronized (this) {
      if (a == null) {
        try {
          a = a().get();
        } catch (Exception e) {
          String valueOf = String.valueOf(e.getMessage());
          throw new RuntimeException(valueOf.length() != 0
              ? "There was an error while initializing the connection to the GoogleApi: ".concat(valueOf)
              : new String("There was an error while initializing the connection to the GoogleApi: "));
        }
      }

      return this.a;
    }
  }
}
