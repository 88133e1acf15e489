// Stands in for Cloud Firestore's client FieldValue: the server time or an increment, worked out
// when the store writes the field.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

public final class FieldValue {

    private final Long increment;

    private FieldValue(Long increment) {
        this.increment = increment;
    }

    public static FieldValue serverTimestamp() {
        return new FieldValue(null);
    }

    public static FieldValue increment(long n) {
        return new FieldValue(n);
    }

    // A field that holds no number is set to the increment, as Firestore does.
    Object applyTo(Object old) {
        if (increment == null) {
            return Timestamp.now();
        }
        // Drops a stored fraction, where Firestore would add to the double.
        return old instanceof Number ? ((Number) old).longValue() + increment : increment;
    }
}
