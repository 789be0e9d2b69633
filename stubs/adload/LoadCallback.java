package adload;

/** Stand-in for the ads SDK's full-screen ad load callback. */
public abstract class LoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(adcore.LoadFailure failure);
}
