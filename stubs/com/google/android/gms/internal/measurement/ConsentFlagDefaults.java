package com.google.android.gms.internal.measurement;

// Stand-in for a measurement-library flag set (not served).
public final class ConsentFlagDefaults implements ConsentFlagSet {
    public final FlagValue defaults = new FlagValue("measurement.consent.defaults", false);
    public final FlagValue checks = new FlagValue("measurement.consent.checks", false);
}
