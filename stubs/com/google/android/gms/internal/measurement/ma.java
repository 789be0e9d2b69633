package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicReference;

// Stand-in for a measurement-library flag holder (not served): s holds the current flag set.
public final class ma {
    public static final AtomicReference<la> s = new AtomicReference<>(new oa());
}
