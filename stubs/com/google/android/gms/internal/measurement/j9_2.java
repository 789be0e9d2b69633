package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicReference;

// Stand-in for a measurement-library flag holder (not served): s holds the current flag set.
public final class j9_2 {
    public static final AtomicReference<m9_2> s = new AtomicReference<>(new l9_2());
}
