/*
 * Groups a session's start and update times with the DelayedTask that marks a new session as
 * pending.
 */
package app.analytics;

/**
 * Times the current session: its start, its last update, and the timeout that ends it after a long
 * background stay.
 */
public final class SessionTimer {
    public final SessionTracker owner;
    public final DelayedTask timeout;
    public long startTime;
    public long updateTime;

    public SessionTimer(SessionTracker owner) {
        this.owner = owner;
        // owner.handler must already be set here, which SessionTracker's constructor ensures by
        // building the handler first.
        timeout = new DelayedTask(owner.handler, () -> {
            owner.getLogger().verbose.log("Session timed out");
            owner.sessionPending = true;
        });
    }
}
