// Stand-in for the auth client library's email link credential (the signed-in user's token d; e: link it to that user).
package com.google.firebase.auth;

public final class f {
    public final String d;
    public final boolean e;

    public f(String d, boolean e) {
        this.d = d;
        this.e = e;
    }
}
