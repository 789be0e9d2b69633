package app.callbacks;

/**
 * a() does nothing. Use it where a p4.c_2 is required but no action is needed.
 */
public final class NoOpCallback implements p4.c_2 {
    @Override
    public final void a() {
    }
}
