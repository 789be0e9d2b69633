package com.google.android.gms.internal.measurement;

// Stand-in for a measurement-library flag set (not served).
public final class AnalyticsFlagDefaults implements AnalyticsFlagSet {
    public final FlagValue enabled = new FlagValue("measurement.enabled", true);
    public final FlagValue label = new FlagValue("measurement.label", "");
}
