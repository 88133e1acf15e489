/*
 * Holds two strings; the factory a fills only the first.
 */
package com.google.android.gms.c.d;

public final class sg {
    String a;
    String b;

    sg() {
    }

    public static sg a(String value) {
        sg result = new sg();
        result.a = value;
        return result;
    }
}
