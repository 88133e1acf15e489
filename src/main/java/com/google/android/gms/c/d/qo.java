/*
 * Base for option objects whose clone() returns the subclass's a() rather than calling
 * Object.clone().
 */
package com.google.android.gms.c.d;

public abstract class qo implements com.google.android.gms.common.api.a_2.d, Cloneable {

  boolean a;

  @Override
  @SuppressWarnings("MissingSuperCall")
  public Object clone() {
    return a();
  }

  public abstract qo a();
}
