/*
 * Describes one api call: a() returns a string for it, and b() returns the m that qr.a runs.
 */
package com.google.android.gms.c.d;

public interface qq<A extends com.google.android.gms.common.api.a_2.b_2, ResultT> {
  String a();
  com.google.android.gms.common.api.internal.m<A, ResultT> b();
}
