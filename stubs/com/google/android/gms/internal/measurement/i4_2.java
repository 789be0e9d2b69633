package com.google.android.gms.internal.measurement;

// Stand-in for a measurement-library session-state helper (not served): r is its owner; h records
// when the app last came to the foreground and whether that was a fresh start.
public final class i4_2 {
    public final Object r;
    public long lastForeground;
    public boolean freshStart;

    public i4_2(Object owner) {
        r = owner;
    }

    public void h(boolean fresh, long timeMillis) {
        freshStart = fresh;
        lastForeground = timeMillis;
    }
}
