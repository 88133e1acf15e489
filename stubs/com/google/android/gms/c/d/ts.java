// Stand-in for an auth client library internal: turns a phone credential into the phone sign-in call.
package com.google.android.gms.c.d;

final class ts {
    static wo a(com.google.firebase.auth.ac credential) {
        return new wo(credential.a, credential.b);
    }
}
