package com.google.android.gms.internal.measurement;

// Stand-in for a measurement-library flag set (not served).
public final class ResumeCheckFlagDefaults implements ResumeCheckFlagSet {
    public final FlagValue resumeCheck = new FlagValue("measurement.session.resume_check", false);
}
