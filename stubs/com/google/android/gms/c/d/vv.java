// Stand-in for an auth client library internal: the set-account-info call (name a, email b, password c, photo e, token i; f lists deleted attributes, g deleted providers).
package com.google.android.gms.c.d;

import java.util.ArrayList;
import java.util.List;

final class vv {
    String a;
    String b;
    String c;
    String d;
    String e;
    String h;
    String i;
    final l f = new l();
    final l g = new l();

    static final class l {
        final List<String> b = new ArrayList<>();
    }

    void b(String i) {
        this.i = i;
    }

    void c(String b) {
        this.b = b;
    }

    void d(String c) {
        this.c = c;
    }

    boolean a(String attribute) {
        return f.b.contains(attribute);
    }
}
