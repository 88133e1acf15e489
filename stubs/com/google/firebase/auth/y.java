// Stand-in for the auth client library's user info of one provider (provider a, user id b).
package com.google.firebase.auth;

public final class y {
    public final String a;
    public final String b;

    public y(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
