/*
 * Checked exception with a message-only constructor and a message-with-cause constructor, both
 * passed straight to Exception.
 */
package com.google.android.gms.c.d;

public final class qs extends Exception {
  public qs(String message) {
    super(message);
  }

  public qs(String message, Throwable cause) {
    super(message, cause);
  }
}
