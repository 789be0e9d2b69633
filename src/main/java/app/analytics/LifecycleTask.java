package app.analytics;

import app.clock.WallClock;

/**
 * Kind 0 handles an activity pause and every other kind handles a resume. Both paths must run on
 * the worker, which is why each starts with checkOnWorker.
 */
public final class LifecycleTask implements Runnable {
    public final int kind;
    public final SessionTracker service;
    public final long timestamp;

    public LifecycleTask(SessionTracker tracker, long time, int kind) {
        this.kind = kind;
        this.service = tracker;
        this.timestamp = time;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        SessionTracker tracker = this.service;
        switch (kind) {
            case 0:
                long time = this.timestamp;
                tracker.checkOnWorker();
                tracker.checkInitialized();
                tracker.getLogger().verbose.logValue(Long.valueOf(time), "Activity paused, time");
                PauseTracker pauseTracker = tracker.pauseTracker;
                ((WallClock) ((SessionTracker) pauseTracker.owner).getClock()).getClass();
                // PauseTask receives the wall-clock time now as well as the pause time passed in.
                PauseTask pauseTask = new PauseTask(pauseTracker, System.currentTimeMillis(), time);
                pauseTracker.pendingTask = pauseTask;
                ((SessionTracker) pauseTracker.owner).handler.postDelayed(pauseTask, 2000L);
                if (tracker.getConfig().sessionsEnabled()) {
                    ((DelayedTask) tracker.sessionTimer.t).cancel();
                    return;
                }
                return;
            default:
                tracker.checkOnWorker();
                tracker.checkInitialized();
                tracker.getLogger().verbose.logValue(Long.valueOf(this.timestamp), "Activity resumed, time");
                // With RESUME_CHECK on, this uses the in-memory sessionPending. Otherwise it uses
                // the stored pausedFlag. Either way, enabled sessions always qualify.
                if (tracker.getConfig().isFlagEnabled(null, Flags.RESUME_CHECK) ? tracker.getConfig().sessionsEnabled() || tracker.sessionPending : tracker.getConfig().sessionsEnabled() || tracker.getPrefs().pausedFlag.get()) {
                    ((SessionTracker) tracker.sessionTimer.u).checkOnWorker();
                    ((DelayedTask) tracker.sessionTimer.t).cancel();
                    tracker.sessionTimer.r = this.timestamp;
                    tracker.sessionTimer.s = this.timestamp;
                }
                PauseTracker pauseState = tracker.pauseTracker;
                ((SessionTracker) pauseState.owner).checkOnWorker();
                PauseTask pendingTask = (PauseTask) pauseState.pendingTask;
                // Removing the pending PauseTask here is what cancels a pause that has not yet
                // fired.
                if (pendingTask != null) {
                    ((SessionTracker) pauseState.owner).handler.removeCallbacks(pendingTask);
                }
                ((SessionTracker) pauseState.owner).getPrefs().pausedFlag.set(false);
                ((SessionTracker) pauseState.owner).checkOnWorker();
                ((SessionTracker) pauseState.owner).sessionPending = false;
                com.google.android.gms.internal.measurement.i4_2 sessionState = tracker.sessionState;
                ((SessionTracker) sessionState.r).checkOnWorker();
                // The final call to sessionState.h runs only while the core is enabled.
                if (((MeasurementCore) ((SessionTracker) sessionState.r).core).isEnabled()) {
                    ((WallClock) ((SessionTracker) sessionState.r).getClock()).getClass();
                    sessionState.h(false, System.currentTimeMillis());
                    return;
                }
                return;
        }
    }
}
