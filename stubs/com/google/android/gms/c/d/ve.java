// Stand-in for an auth client library internal: a token pair (refresh token a, id token b, lifetime d in seconds, type c_3, issued at e in ms).
package com.google.android.gms.c.d;

import org.json.JSONException;
import org.json.JSONObject;

final class ve {
    final String a;
    final String b;
    final Long d;
    final String c_3;
    final long e;

    ve(String a, String b, Long d, String c_3) {
        this(a, b, d, c_3, System.currentTimeMillis());
    }

    private ve(String a, String b, Long d, String c_3, long e) {
        this.a = a;
        this.b = b;
        this.d = d;
        this.c_3 = c_3;
        this.e = e;
    }

    boolean a() {
        return b != null && e + d * 1000 > System.currentTimeMillis();
    }

    // Reads a token kept as JSON: refresh_token, access_token, expires_in, token_type, issued_at.
    static ve b(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new ve(o.optString("refresh_token", null), o.optString("access_token", null),
                    o.optLong("expires_in"), o.optString("token_type", null), o.optLong("issued_at"));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
