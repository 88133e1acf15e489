// Stands in for Cloud Firestore's client SetOptions; merge() is the only option callers pass.
package com.google.firebase.firestore;

public final class SetOptions {

    private static final SetOptions MERGE = new SetOptions();

    public static SetOptions merge() {
        return MERGE;
    }
}
