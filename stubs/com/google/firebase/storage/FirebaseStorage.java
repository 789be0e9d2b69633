// Stand-in for the cloud storage SDK's storage object: a bucket served from a local folder.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.File;

public final class FirebaseStorage {
    private final Uri bucket;

    private FirebaseStorage(Uri bucket) {
        this.bucket = bucket;
    }

    /**
     * Ignores app and never caches, unlike Firebase.
     */
    public static FirebaseStorage getInstance(FirebaseApp app, Uri bucket) {
        return new FirebaseStorage(bucket);
    }

    /** The bucket's root. */
    public StorageReference getReference() {
        if (bucket == null) throw new IllegalStateException("No storage bucket is set");
        return new StorageReference(new File(bucket.getSchemeSpecificPart().substring(2)));
    }
}
