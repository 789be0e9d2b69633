package app.analytics;

import android.os.Handler;

import com.google.android.gms.internal.measurement.i4_2;

/**
 * Follows the app's foreground sessions on the worker; pauses and resumes arrive as LifecycleTasks.
 */
public final class SessionTracker extends CoreComponent {
    public final Handler handler;
    public final PauseTracker pauseTracker = new PauseTracker(this);
    public final SessionTimer sessionTimer;
    public final i4_2 sessionState = new i4_2(this);
    /** Set when a session timed out in the background. */
    public boolean sessionPending;

    public SessionTracker(MeasurementCore core) {
        super(core);
        handler = new Handler(core.worker);
        sessionTimer = new SessionTimer(this);
    }
}
