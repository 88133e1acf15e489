// Stand-in for an auth client library internal: the callbacks waiting on each verification key, and the app's hash.
package com.google.android.gms.c.d;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ua {
    private final Map<String, List<sb>> a = new HashMap<>();
    private final Context b;

    ua(Context b) {
        this.b = b;
    }

    String a() {
        return Integer.toHexString(b.getPackageName().hashCode());
    }

    synchronized boolean a(String key) {
        return a.containsKey(key);
    }

    synchronized void a(sb callback, String key) {
        a.get(key).add(callback);
    }

    synchronized void a(String key, sb callback, long delay, boolean enabled) {
        a.put(key, new ArrayList<>(Collections.singletonList(callback)));
    }

    synchronized void c(String key) {
        a.remove(key);
    }

    // Takes the key's waiting callbacks and forgets the key.
    synchronized List<sb> b(String key) {
        List<sb> callbacks = a.remove(key);
        return callbacks == null ? Collections.emptyList() : callbacks;
    }
}
