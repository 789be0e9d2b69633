package app.analytics;

import android.text.TextUtils;

import app.cache.BoundedCache;
import app.checks.Arguments;

import com.google.android.gms.internal.measurement.ParsedConfig;
import com.google.android.gms.internal.measurement.StoredConfig;

import java.util.LinkedHashMap;

/**
 * The constructor passes 20 to BoundedCache. Misses are filled by create using the owning
 * ConfigStore.
 */
public final class ValueCache extends BoundedCache {
    public final ConfigStore owner;

    public ValueCache(ConfigStore store) {
        super(20);
        this.owner = store;
    }

    /**
     * Returns null for keys without a stored config or whose config reports size() of 0. An empty
     * key fails the argument check. Otherwise the stored config is applied, or the config is
     * loaded, and the result is read back from parsedCache.
     */
    @Override
    public final Object create(Object obj) {
        ParsedConfig result;
        String key = (String) obj;
        Arguments.requireNotEmpty(key);
        ConfigStore store = this.owner;
        store.checkInitialized();
        Arguments.requireNotEmpty(key);
        // Only keys that have a stored config are loaded
        boolean hasConfig = false;
        if (!TextUtils.isEmpty(key)) {
            StoredConfig config = store.configs.getOrDefault(key, null);
            if (config != null && config.size() != 0) {
                hasConfig = true;
            }
        }
        if (hasConfig) {
            if (store.configs.containsKey(key) && store.configs.getOrDefault(key, null) != null) {
                store.applyConfig(key, store.configs.getOrDefault(key, null));
            } else {
                store.loadConfig(key);
            }
            BoundedCache cache = store.parsedCache;
            synchronized (cache) {
                // The map is copied while holding the cache's lock, and the key is read from the
                // copy.
                result = (ParsedConfig) new LinkedHashMap(cache.map).get(key);
            }
            return result;
        }
        return null;
    }
}
