// Stand-in for an auth client library internal: the transport's multi-factor answer.
package com.google.android.gms.c.d;

import android.text.TextUtils;

import java.util.List;

final class wh {
    boolean a;
    String b;
    String c;
    long d;
    String e;
    String f;
    String g;
    boolean h;
    String i;
    String j;
    List<vi> k;
    String l;

    // Needs confirmation, or carries an error code in i.
    boolean a() {
        return a || !TextUtils.isEmpty(i);
    }

    com.google.firebase.auth.as b() {
        return new com.google.firebase.auth.as(e, b);
    }
}
