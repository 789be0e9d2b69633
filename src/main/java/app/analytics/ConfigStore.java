/*
 * Keeps StoredConfig objects by key and parses them into the shared BoundedCache, while flag
 * queries read each flag's source directly.
 */
package app.analytics;

import app.cache.BoundedCache;

import com.google.android.gms.internal.measurement.ParsedConfig;
import com.google.android.gms.internal.measurement.StoredConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The stored configs by app key, their parsed forms, and the flags the analytics parts read.
 */
public final class ConfigStore extends CoreComponent {
    public final Map<String, StoredConfig> configs = new HashMap<>();
    public final BoundedCache parsedCache = new BoundedCache(20);

    public ConfigStore(MeasurementCore core) {
        super(core);
    }

    public void applyConfig(String key, StoredConfig config) {
        // Locks the cache object itself, the same lock BoundedCache.get takes, because its
        // access-ordered map changes even on reads.
        synchronized (parsedCache) {
            parsedCache.map.put(key, new ParsedConfig(config));
        }
    }

    public void loadConfig(String key) {
        // A key missing from configs passes null on to ParsedConfig.
        applyConfig(key, configs.get(key));
    }

    public boolean sessionsEnabled() {
        return isFlagEnabled(null, Flags.SESSIONS);
    }

    public boolean isFlagEnabled(String app, Flags flag) {
        // The source must yield a Boolean: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        return (Boolean) flag.source.read();
    }
}
