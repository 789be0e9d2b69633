/*
 * Performs one lifecycle step for a SessionTracker at the stored timestamp, and kind chooses the
 * step: 0 handles an activity pause and any other value handles a resume. A pause does not act at
 * once but schedules a PauseTask. A resume removes that pending task, clears the stored pausedFlag
 * and the sessionPending marker, and may reset the session timer. It also records a foreground
 * transition when the core is enabled. Both paths call checkOnWorker and checkInitialized first.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.SessionState;

public final class LifecycleTask implements Runnable {
    public final int kind;
    public final SessionTracker tracker;
    public final long timestamp;

    public LifecycleTask(SessionTracker tracker, long time, int kind) {
        this.kind = kind;
        this.tracker = tracker;
        this.timestamp = time;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                tracker.checkOnWorker();
                tracker.checkInitialized();
                tracker.getLogger().verbose.logValue(Long.valueOf(timestamp), "Activity paused, time");
                PauseTracker pauseTracker = tracker.pauseTracker;
                pauseTracker.owner.getClock().getClass();
                PauseTask pauseTask = new PauseTask(pauseTracker, System.currentTimeMillis(), timestamp);
                pauseTracker.pendingTask = pauseTask;
                // The pause takes effect only after 2000 ms; a resume before then removes this
                // same pendingTask from the handler, so a quick pause followed by a resume cancel
                // out.
                pauseTracker.owner.handler.postDelayed(pauseTask, 2000L);
                if (tracker.getConfig().sessionsEnabled()) {
                    tracker.sessionTimer.timeout.cancel();
                    return;
                }
                return;
            default:
                tracker.checkOnWorker();
                tracker.checkInitialized();
                tracker.getLogger().verbose.logValue(Long.valueOf(timestamp), "Activity resumed, time");
                // With the RESUME_CHECK flag on, the in-memory sessionPending marker decides
                // alongside sessionsEnabled(); with the flag off, the stored pausedFlag preference
                // is used instead.
                if (tracker.getConfig().isFlagEnabled(null, Flags.RESUME_CHECK) ? tracker.getConfig().sessionsEnabled() || tracker.sessionPending : tracker.getConfig().sessionsEnabled() || tracker.getPrefs().pausedFlag.get()) {
                    tracker.sessionTimer.owner.checkOnWorker();
                    tracker.sessionTimer.timeout.cancel();
                    // The start time and the update time are both reset to the resume timestamp,
                    // so both count from this resume.
                    tracker.sessionTimer.startTime = timestamp;
                    tracker.sessionTimer.updateTime = timestamp;
                }
                PauseTracker pauseState = tracker.pauseTracker;
                pauseState.owner.checkOnWorker();
                PauseTask pendingTask = pauseState.pendingTask;
                if (pendingTask != null) {
                    pauseState.owner.handler.removeCallbacks(pendingTask);
                }
                pauseState.owner.getPrefs().pausedFlag.set(false);
                pauseState.owner.checkOnWorker();
                pauseState.owner.sessionPending = false;
                SessionState sessionState = tracker.sessionState;
                ((SessionTracker) sessionState.owner).checkOnWorker();
                // The final call to sessionState.recordForeground runs only while the core is
                // enabled.
                if (((SessionTracker) sessionState.owner).core.isEnabled()) {
                    ((SessionTracker) sessionState.owner).getClock().getClass();
                    sessionState.recordForeground(false, System.currentTimeMillis());
                    return;
                }
                return;
        }
    }
}
