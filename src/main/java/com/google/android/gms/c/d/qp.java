/*
 * Passes context, api, options and settings unchanged to the e constructor and adds no behavior of
 * its own.
 */
package com.google.android.gms.c.d;

import android.content.Context;

public final class qp<O extends com.google.android.gms.common.api.a_2.d> extends com.google.android.gms.common.api.e<O> {
  public qp(Context context, com.google.android.gms.common.api.a_2<O> api, O options,
      com.google.android.gms.common.api.e.a_2 settings) {
    super(context, api, options, settings);
  }
}
