package com.google.android.gms.internal.measurement;

// Stand-in for a measurement-library flag set (not served).
public final class SessionFlagDefaults implements SessionFlagSet {
    public final FlagValue sessions = new FlagValue("measurement.sessions", true);
}
