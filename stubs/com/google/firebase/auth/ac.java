// Stand-in for the auth client library's phone credential (number a, proof b).
package com.google.firebase.auth;

public final class ac {
    public final String a;
    public final String b;

    private ac(String a, String b) {
        this.a = a;
        this.b = b;
    }

    public static ac b(String a, String b) {
        return new ac(a, b);
    }
}
