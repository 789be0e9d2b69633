/*
 * Single-method callback that runs once a dismissal has finished.
 */
package app.callbacks;

/**
 * Told when a full-screen ad or form has been dismissed.
 */
public interface AdDismissCallback {
    void onDismissed();
}
