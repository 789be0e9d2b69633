package com.google.android.gms.internal.measurement;

// Stand-in for a measurement-library flag set (not served).
public final class bb implements cb {
    public final FlagValue b = new FlagValue("measurement.sessions", true);
}
