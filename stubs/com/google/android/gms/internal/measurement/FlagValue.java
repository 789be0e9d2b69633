package com.google.android.gms.internal.measurement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Stand-in for a measurement-library flag (not served): its value is the one set in VALUES under
// its name, else its default.
public final class FlagValue {
    public static final Map<String, Object> VALUES = new ConcurrentHashMap<>();

    private final String name;
    private final Object defaultValue;

    public FlagValue(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return VALUES.getOrDefault(name, defaultValue);
    }
}
