// Stands in for Cloud Firestore's client: one in-memory store per process, collections of
// documents (id -> fields) that play the server. It keeps no offline cache: while the network is
// disabled, reads fail as they would for data the device never cached.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    private static final FirebaseFirestore instance = new FirebaseFirestore();

    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    private boolean networkEnabled = true;

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String path) {
        // Takes the path unchecked, where Firestore rejects one that names a document.
        return new CollectionReference(this, path);
    }

    public Task<Void> disableNetwork() {
        networkEnabled = false;
        return Tasks.forResult(null);
    }

    public Task<Void> enableNetwork() {
        networkEnabled = true;
        return Tasks.forResult(null);
    }

    // Documents of a collection, in id order.
    TreeMap<String, Map<String, Object>> documents(String collection) {
        return collections.computeIfAbsent(collection, k -> new TreeMap<>());
    }

    <T> Task<T> read(T result) {
        // Fails with IllegalStateException, where Firestore raises FirebaseFirestoreException with
        // code UNAVAILABLE.
        return networkEnabled ? Tasks.forResult(result)
                : Tasks.<T>forException(new IllegalStateException("UNAVAILABLE: the client is offline"));
    }
}
