package app.analytics;

import app.cache.BoundedCache;

import com.google.android.gms.internal.measurement.p2_2;
import com.google.android.gms.internal.measurement.w_2;

import java.util.HashMap;
import java.util.Map;

/**
 * The stored configs by app key, their parsed forms, and the flags the analytics parts read.
 */
public final class ConfigStore extends CoreComponent {
    public final Map<String, p2_2> configs = new HashMap<>();
    public final BoundedCache parsedCache = new BoundedCache(20);

    public ConfigStore(MeasurementCore core) {
        super(core);
    }

    public void applyConfig(String key, p2_2 config) {
        synchronized (parsedCache) {
            parsedCache.map.put(key, new w_2(config));
        }
    }

    public void loadConfig(String key) {
        applyConfig(key, configs.get(key));
    }

    public boolean sessionsEnabled() {
        return isFlagEnabled(null, Flags.SESSIONS);
    }

    public boolean isFlagEnabled(String app, Flags flag) {
        return (Boolean) flag.source.read();
    }
}
