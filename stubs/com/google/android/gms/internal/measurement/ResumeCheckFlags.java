package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicReference;

// Stand-in for a measurement-library flag holder (not served): current holds the current flag set.
public final class ResumeCheckFlags {
    public static final AtomicReference<ResumeCheckFlagSet> current = new AtomicReference<>(new ResumeCheckFlagDefaults());
}
