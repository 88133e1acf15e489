// Stand-in for an auth client library internal: the transport, here a plain in-memory sign-in server.
package com.google.android.gms.c.d;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class tb implements tp {
    private final Map<String, ux> d = new HashMap<>();
    final Context a;
    final String b;
    final ta c;

    tb(Context a, String b, ta c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    // A sign-up makes an account and answers with its tokens; a lookup answers with the id token's account.
    @Override
    public synchronized void a(Object request, to callback) {
        if (request instanceof vx) {
            String token = UUID.randomUUID().toString();
            d.put(token, new ux(UUID.randomUUID().toString(), ((vx) request).a));
            callback.a(new vy(token, UUID.randomUUID().toString(), 3600));
        } else if (request instanceof uu && d.containsKey(((uu) request).a)) {
            callback.a(new uv(d.get(((uu) request).a)));
        } else {
            callback.a(request instanceof uu ? "INVALID_ID_TOKEN" : "OPERATION_NOT_ALLOWED");
        }
    }
}
