package com.google.android.gms.internal.measurement;

// Stand-in for a measurement-library flag set (not served).
public final class da implements ea {
    public final FlagValue a = new FlagValue("measurement.enabled", true);
    public final FlagValue e = new FlagValue("measurement.label", "");
}
