/*
 * Posted after an activity pause and run on the worker thread unless a resume withdraws it first.
 * When it runs, it stores the paused flag and starts the session timeout.
 */
package app.analytics;

/**
 * Runs when a pause was not followed by a resume in time: the app is in the background, so the
 * paused flag is stored and the session timeout starts.
 */
public final class PauseTask implements Runnable {
    /** Background time after which the next resume starts a new session. */
    public static final long SESSION_TIMEOUT = 30 * 60 * 1000L;

    private final PauseTracker tracker;
    private final long postedAt;
    private final long pausedAt;

    public PauseTask(PauseTracker tracker, long postedAt, long pausedAt) {
        this.tracker = tracker;
        this.postedAt = postedAt;
        this.pausedAt = pausedAt;
    }

    @Override
    public void run() {
        SessionTracker owner = tracker.owner;
        // Throws when this handler is not running on the core's worker looper.
        owner.checkOnWorker();
        owner.getLogger().verbose.logPair(pausedAt, postedAt, "Application backgrounded, paused at, posted at");
        owner.getPrefs().pausedFlag.set(true);
        // 30 * 60 * 1000 gives 1,800,000 ms; schedule restarts the delay if a timeout was already
        // pending.
        owner.sessionTimer.timeout.schedule(SESSION_TIMEOUT);
    }
}
