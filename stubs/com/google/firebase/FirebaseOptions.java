// Stand-in for the cloud SDK's app options: the storage bucket (here a local folder).
package com.google.firebase;

public final class FirebaseOptions {
    public final String storageBucket;

    public FirebaseOptions(String storageBucket) {
        this.storageBucket = storageBucket;
    }
}
