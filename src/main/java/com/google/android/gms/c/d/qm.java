/*
 * Holds the e client built for options of type O; qr caches one of these and runs calls on its
 * client.
 */
package com.google.android.gms.c.d;

public final class qm<O extends qo> {
  public final com.google.android.gms.common.api.e<O> a;

  public qm(com.google.android.gms.common.api.e<O> clientValue) {
    this.a = clientValue;
  }
}
