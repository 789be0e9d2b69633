package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicReference;

// Stand-in for a measurement-library flag holder (not served): s holds the current flag set.
public final class za {
    public static final AtomicReference<cb> s = new AtomicReference<>(new bb());
}
