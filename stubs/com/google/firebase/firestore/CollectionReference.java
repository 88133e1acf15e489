// Stands in for Cloud Firestore's client CollectionReference: a query over the whole collection
// that also names its documents.
package com.google.firebase.firestore;

import java.util.ArrayList;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore db, String path) {
        super(db, path, new ArrayList<>());
    }

    public DocumentReference document(String id) {
        // Takes any id unchecked, where Firestore rejects a null id.
        return new DocumentReference(db, collection, id);
    }
}
