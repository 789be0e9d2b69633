package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicReference;

// Stand-in for a measurement-library flag holder (not served): current holds the current flag set.
public final class ConsentFlags {
    public static final AtomicReference<ConsentFlagSet> current = new AtomicReference<>(new ConsentFlagDefaults());
}
