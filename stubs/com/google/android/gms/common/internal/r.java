// Stand-in for the auth client library's precondition check.
package com.google.android.gms.common.internal;

public final class r {
    public static <T> T a(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
