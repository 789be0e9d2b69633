package app.analytics;

/**
 * Times the current session: r is its start, s its last update, t ends it after a long background
 * stay, u is the owner.
 */
public final class SessionTimer {
    public final SessionTracker u;
    public final DelayedTask t;
    public long r;
    public long s;

    public SessionTimer(SessionTracker owner) {
        u = owner;
        t = new DelayedTask(owner.handler, () -> {
            owner.getLogger().verbose.log("Session timed out");
            owner.sessionPending = true;
        });
    }
}
