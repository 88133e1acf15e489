// Stands in for Cloud Firestore's client Query over one collection of the in-memory store:
// equality and greater-than filters, then orderBy steps, ties left in document id order. As in
// Firestore, a document lacking a filtered or ordered field is left out and comparisons only
// match values of the same type.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore db;
    final String collection;
    // {field, "==" / ">" / a Direction, value}
    private final List<Object[]> steps;

    Query(FirebaseFirestore db, String collection, List<Object[]> steps) {
        this.db = db;
        this.collection = collection;
        this.steps = steps;
    }

    private Query with(String field, Object op, Object value) {
        List<Object[]> next = new ArrayList<>(steps);
        next.add(new Object[] {field, op, value});
        return new Query(db, collection, next);
    }

    public Query whereEqualTo(String field, Object value) {
        return with(field, "==", value);
    }

    public Query whereGreaterThan(String field, Object value) {
        return with(field, ">", value);
    }

    public Query orderBy(String field, Direction direction) {
        return with(field, direction, null);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> doc : db.documents(collection).entrySet()) {
            if (matches(doc.getValue())) {
                found.add(new QueryDocumentSnapshot(doc.getKey(), new HashMap<>(doc.getValue())));
            }
        }
        found.sort((a, b) -> {
            for (Object[] step : steps) {
                if (step[1] instanceof Direction) {
                    int c = compare(a.get((String) step[0]), b.get((String) step[0]));
                    if (c != 0) {
                        return step[1] == Direction.ASCENDING ? c : -c;
                    }
                }
            }
            // Ties keep ascending id order, where Firestore breaks ties by id in the last
            // orderBy's direction.
            return 0;
        });
        return db.read(new QuerySnapshot(found));
    }

    private boolean matches(Map<String, Object> fields) {
        for (Object[] step : steps) {
            // Takes field names literally, where Firestore follows dots into nested maps.
            if (!fields.containsKey(step[0])) {
                return false;
            }
            Object value = fields.get(step[0]);
            if (step[1].equals("==") && compare(value, step[2]) != 0
                    || step[1].equals(">") && (rank(value) != rank(step[2]) || compare(value, step[2]) <= 0)) {
                return false;
            }
        }
        return true;
    }

    // Firestore's order of types: null, booleans, numbers, timestamps, then text.
    private static int rank(Object v) {
        // Ranks every other type with text, so comparing a list or map throws, where Firestore
        // orders bytes, references, geopoints, arrays and maps after text.
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : v instanceof Timestamp ? 3 : 4;
    }

    @SuppressWarnings("unchecked")
    private static int compare(Object a, Object b) {
        int r = rank(a) - rank(b);
        if (r != 0 || a == null) {
            return r;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }
}
