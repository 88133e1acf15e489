// Stands in for Cloud Firestore's client DocumentReference: reads and writes one document of the
// in-memory store. set replaces the document, or merges into it with SetOptions.merge(); update fails
// when the document does not exist. FieldValue sentinels are applied as they are written.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore db;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore db, String collection, String id) {
        this.db = db;
        this.collection = collection;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        Map<String, Object> fields = db.documents(collection).get(id);
        return db.read(new DocumentSnapshot(id, fields == null ? null : new HashMap<>(fields)));
    }

    public Task<Void> set(Map<String, ?> data) {
        db.documents(collection).remove(id);
        return write(data, false);
    }

    public Task<Void> set(Map<String, ?> data, SetOptions options) {
        // Merges top-level fields only, where Firestore also merges nested maps field by field.
        return write(data, false);
    }

    public Task<Void> update(String field, Object value) {
        // Takes the field name literally, where Firestore reads dots as a path into nested maps.
        return write(Collections.singletonMap(field, value), true);
    }

    private Task<Void> write(Map<String, ?> data, boolean mustExist) {
        Map<String, Object> fields = db.documents(collection).get(id);
        if (fields == null) {
            if (mustExist) {
                return Tasks.forException(new IllegalStateException("NOT_FOUND: no document to update: " + collection + "/" + id));
            }
            fields = new HashMap<>();
            db.documents(collection).put(id, fields);
        }
        for (Map.Entry<String, ?> e : data.entrySet()) {
            Object value = e.getValue();
            fields.put(e.getKey(), value instanceof FieldValue ? ((FieldValue) value).applyTo(fields.get(e.getKey())) : value);
        }
        // Completes at once even offline, where Firestore waits for the server.
        return Tasks.forResult(null);
    }
}
