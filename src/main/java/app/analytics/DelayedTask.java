/*
 * Pairs one Runnable with one Handler so the job can be posted after a delay and withdrawn again.
 */
package app.analytics;

import android.os.Handler;

/**
 * A job posted on a handler after a delay, which cancel takes back.
 */
public final class DelayedTask {
    private final Handler handler;
    private final Runnable job;

    public DelayedTask(Handler handler, Runnable job) {
        this.handler = handler;
        this.job = job;
    }

    public void schedule(long delayMillis) {
        // Removing first keeps at most one pending copy, so rescheduling restarts the delay from
        // this call.
        handler.removeCallbacks(job);
        handler.postDelayed(job, delayMillis);
    }

    public void cancel() {
        handler.removeCallbacks(job);
    }
}
