/*
 * Bundles a handler on the worker looper with the pause tracker, session timer and session state
 * that the lifecycle tasks act on.
 */
package app.analytics;

import android.os.Handler;

import com.google.android.gms.internal.measurement.SessionState;

/**
 * Follows the app's foreground sessions on the worker; pauses and resumes arrive as LifecycleTasks.
 */
public final class SessionTracker extends CoreComponent {
    public final Handler handler;
    public final PauseTracker pauseTracker = new PauseTracker(this);
    public final SessionTimer sessionTimer;
    public final SessionState sessionState = new SessionState(this);
    /** Set when a session timed out in the background. */
    public boolean sessionPending;

    public SessionTracker(MeasurementCore core) {
        super(core);
        // Built before sessionTimer because the timer creates its timeout task on this handler.
        handler = new Handler(core.worker);
        sessionTimer = new SessionTimer(this);
    }
}
