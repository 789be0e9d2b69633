/*
 * Backs caches with an access-ordered LinkedHashMap capped at maxSize; subclasses override create
 * to build values on a miss.
 */
package app.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map of at most maxSize entries that drops the least recently used one. get fills a miss
 * through create. Callers that touch map directly hold the cache's lock.
 */
public class BoundedCache {
    public final Map<Object, Object> map;

    public BoundedCache(int maxSize) {
        map = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                // Checked after each put: with maxSize 20, adding a 21st key evicts the least
                // recently used one.
                return size() > maxSize;
            }
        };
    }

    /**
     * The value for a missing key, or null to leave it missing.
     */
    public Object create(Object key) {
        return null;
    }

    public final synchronized Object get(Object key) {
        Object value = map.get(key);
        // A null result from create is not stored, so the next get for that key calls create
        // again.
        if (value == null) {
            value = create(key);
            if (value != null) {
                map.put(key, value);
            }
        }
        return value;
    }
}
