// Stand-in for an auth client library internal: hands a verification key's answer to every callback waiting on the key.
package com.google.android.gms.c.d;

import com.google.android.gms.common.api.Status;

final class tx extends sb {
    private final ua c;
    private final String d;

    tx(ua c, sb callback, String d) {
        super(callback.a, callback.b);
        this.c = c;
        this.d = d;
    }

    @Override
    void a(String value) {
        for (sb callback : c.b(d)) {
            callback.a(value);
        }
    }

    @Override
    void a(Status failure) {
        for (sb callback : c.b(d)) {
            callback.a(failure);
        }
    }
}
