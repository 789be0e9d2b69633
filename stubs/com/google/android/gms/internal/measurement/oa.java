package com.google.android.gms.internal.measurement;

// Stand-in for a measurement-library flag set (not served).
public final class oa implements la {
    public final FlagValue b = new FlagValue("measurement.ads", false);
}
