// Stand-in for the cloud SDK's app object (its options), as AudioPlayerActivity reaches it.
package com.google.firebase;

public final class FirebaseApp {
    private static final FirebaseApp instance = new FirebaseApp();
    public FirebaseOptions options;

    /**
     * Never throws, unlike Firebase when no app is initialized.
     */
    public static FirebaseApp getInstance() {
        return instance;
    }

    /** Reads the options from the settings: the bucket is the folder named by -Dstorage.bucket. */
    public void loadOptions() {
        options = new FirebaseOptions(System.getProperty("storage.bucket", "stubs/bucket"));
    }
}
