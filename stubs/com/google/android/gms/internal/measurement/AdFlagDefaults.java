package com.google.android.gms.internal.measurement;

// Stand-in for a measurement-library flag set (not served).
public final class AdFlagDefaults implements AdFlagSet {
    public final FlagValue ads = new FlagValue("measurement.ads", false);
}
