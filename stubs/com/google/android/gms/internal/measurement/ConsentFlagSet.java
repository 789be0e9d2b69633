package com.google.android.gms.internal.measurement;

// Stand-in for a measurement-library flag-set type (not served).
public interface ConsentFlagSet {
}
