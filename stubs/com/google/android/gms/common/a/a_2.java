// Stand-in for the auth client library's logger: a log tag and a prefix for each message.
package com.google.android.gms.common.a;

import android.util.Log;

public final class a_2 {
    private final String a;
    private final String b;

    public a_2(String a, String b) {
        this.a = a;
        this.b = b;
    }

    public void d(String message) {
        Log.d(a, b + message);
    }

    public void a(String message, Throwable error, Object... args) {
        Log.e(a, b + String.format(message, args), error);
    }
}
