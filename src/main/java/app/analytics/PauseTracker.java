/*
 * Links a SessionTracker to the PauseTask it may withdraw; pendingTask starts out null.
 */
package app.analytics;

/**
 * Holds the PauseTask posted for the last activity pause, which a resume takes back.
 */
public final class PauseTracker {
    public final SessionTracker owner;
    public PauseTask pendingTask;

    public PauseTracker(SessionTracker owner) {
        this.owner = owner;
    }
}
