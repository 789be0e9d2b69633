// Stand-in for the cloud SDK's app options; f is the storage bucket (here a local folder).
package i7;

public final class j_2 {
    public final String f;

    public j_2(String storageBucket) {
        f = storageBucket;
    }
}
