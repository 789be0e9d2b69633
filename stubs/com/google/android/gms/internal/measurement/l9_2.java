package com.google.android.gms.internal.measurement;

// Stand-in for a measurement-library flag set (not served).
public final class l9_2 implements m9_2 {
    public final FlagValue a = new FlagValue("measurement.session.resume_check", false);
}
