// Stand-in for an auth client library internal: reads the lifetime (exp - iat, seconds) of a JWT id token; 0 when it has none.
package com.google.android.gms.c.d;

import java.util.Base64;

import org.json.JSONObject;

final class vg {
    static long a(String token) {
        try {
            JSONObject o = new JSONObject(new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), "UTF-8"));
            return o.getLong("exp") - o.getLong("iat");
        } catch (Exception e) {
            return 0;
        }
    }
}
