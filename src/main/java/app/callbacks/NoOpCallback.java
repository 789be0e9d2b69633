package app.callbacks;

/**
 * onInitialized() does nothing. Use it where a startup.InitListener is required but no action is needed.
 */
public final class NoOpCallback implements startup.InitListener {
    @Override
    public final void onInitialized() {
    }
}
