package com.google.android.gms.internal.measurement;

// Stand-in for a measurement-library flag set (not served).
public final class e9_2 implements b9_2 {
    public final FlagValue a = new FlagValue("measurement.consent.defaults", false);
    public final FlagValue c = new FlagValue("measurement.consent.checks", false);
}
