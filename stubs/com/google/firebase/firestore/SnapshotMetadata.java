// Stands in for Cloud Firestore's client SnapshotMetadata: where a read came from.
package com.google.firebase.firestore;

public final class SnapshotMetadata {

    private final boolean hasPendingWrites, isFromCache;

    SnapshotMetadata(boolean hasPendingWrites, boolean isFromCache) {
        this.hasPendingWrites = hasPendingWrites;
        this.isFromCache = isFromCache;
    }

    public boolean hasPendingWrites() {
        return hasPendingWrites;
    }

    public boolean isFromCache() {
        return isFromCache;
    }
}
