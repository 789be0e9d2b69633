// Stand-in for the cloud SDK's app object (its options), as AudioPlayerActivity reaches it.
package i7;

public final class g_2 {
    private static final g_2 instance = new g_2();
    public j_2 c;

    public static g_2 c() {
        return instance;
    }

    /** Reads the options from the settings: the bucket is the folder named by -Dstorage.bucket. */
    public void a() {
        c = new j_2(System.getProperty("storage.bucket", "stubs/bucket"));
    }
}
