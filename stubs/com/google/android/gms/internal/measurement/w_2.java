package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

// Stand-in for a measurement-library parsed app config (not served): a fixed copy of its settings.
public final class w_2 {
    public final Map<String, String> values;

    public w_2(p2_2 config) {
        values = Collections.unmodifiableMap(new HashMap<>(config.settings));
    }
}
