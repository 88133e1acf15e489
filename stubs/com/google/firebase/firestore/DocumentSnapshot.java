// Stands in for Cloud Firestore's client DocumentSnapshot: a copy of one document's fields as
// read. The store writes at once and keeps no cache, so a read never has pending writes and never
// comes from a cache.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Map;

public class DocumentSnapshot {

    private final String id;
    private final Map<String, Object> fields;

    DocumentSnapshot(String id, Map<String, Object> fields) {
        this.id = id;
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return fields != null;
    }

    public Object get(String field) {
        // Looks the name up literally, where Firestore follows dots into nested maps.
        return fields == null ? null : fields.get(field);
    }

    public Timestamp getTimestamp(String field) {
        return (Timestamp) get(field);
    }

    public SnapshotMetadata getMetadata() {
        return new SnapshotMetadata(false, false);
    }
}
