package com.google.android.gms.internal.measurement;

import java.util.Map;

// Stand-in for a measurement-library stored app config (not served): named settings; r() counts them.
public final class p2_2 {
    public final Map<String, String> settings;

    public p2_2(Map<String, String> settings) {
        this.settings = settings;
    }

    public int r() {
        return settings.size();
    }
}
