package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// Stand-in for a measurement-library parsed app config (not served): a fixed copy of its settings.
public final class ParsedConfig {
    public final Map<String, String> values;

    public ParsedConfig(StoredConfig config) {
        values = Collections.unmodifiableMap(new HashMap<>(config.settings));
    }
}
