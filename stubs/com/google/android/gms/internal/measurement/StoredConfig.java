package com.google.android.gms.internal.measurement;

import java.util.Map;

// Stand-in for a measurement-library stored app config (not served): named settings; size() counts them.
public final class StoredConfig {
    public final Map<String, String> settings;

    public StoredConfig(Map<String, String> settings) {
        this.settings = settings;
    }

    public int size() {
        return settings.size();
    }
}
