// Stand-in for the cloud storage SDK's item metadata: the updated time only.
package com.google.firebase.storage;

public final class StorageMetadata {
    private final long updated;

    public StorageMetadata(long updated) {
        this.updated = updated;
    }

    public long getUpdatedTimeMillis() {
        return updated;
    }
}
