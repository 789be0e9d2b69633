package app.callbacks;

/**
 * Meets the initialization listener contract without doing any work.
 */
public final class AppInitCallback implements startup.InitListener {
    @Override
    public final void onInitialized() {
        // Nothing to do once initialization has finished.
    }
}
