package com.google.android.gms.internal.measurement;

// Stand-in for a measurement-library session-state helper (not served): recordForeground records
// when the app last came to the foreground and whether that was a fresh start.
public final class SessionState {
    public final Object owner;
    public long lastForeground;
    public boolean freshStart;

    public SessionState(Object owner) {
        this.owner = owner;
    }

    public void recordForeground(boolean fresh, long timeMillis) {
        freshStart = fresh;
        lastForeground = timeMillis;
    }
}
