// Stands in for Cloud Firestore's client Timestamp (com.google.firebase.Timestamp): a point in
// time, kept to the millisecond, ordered by time.
package com.google.firebase;

import java.util.Date;

public final class Timestamp implements Comparable<Timestamp> {

    /**
     * Milliseconds only, where Firestore's Timestamp keeps seconds plus nanoseconds.
     */
    private final long millis;

    public Timestamp(Date date) {
        millis = date.getTime();
    }

    public static Timestamp now() {
        return new Timestamp(new Date());
    }

    public Date toDate() {
        return new Date(millis);
    }

    @Override
    public int compareTo(Timestamp other) {
        return Long.compare(millis, other.millis);
    }
}
