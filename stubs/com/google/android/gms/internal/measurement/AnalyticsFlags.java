package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicReference;

// Stand-in for a measurement-library flag holder (not served): current holds the current flag set.
public final class AnalyticsFlags {
    public static final AtomicReference<AnalyticsFlagSet> current = new AtomicReference<>(new AnalyticsFlagDefaults());
}
