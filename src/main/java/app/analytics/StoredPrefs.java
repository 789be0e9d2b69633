/*
 * Wraps one private SharedPreferences file that holds the boolean paused flag, which reads as
 * false until it is set.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The analytics state kept across launches in SharedPreferences.
 */
public final class StoredPrefs {
    public final Flag pausedFlag;

    public StoredPrefs(Context context) {
        pausedFlag = new Flag(context.getSharedPreferences("app.analytics", Context.MODE_PRIVATE), "paused");
    }

    public static final class Flag {
        private final SharedPreferences preferences;
        private final String key;

        Flag(SharedPreferences preferences, String key) {
            this.preferences = preferences;
            this.key = key;
        }

        public boolean get() {
            return preferences.getBoolean(key, false);
        }

        public void set(boolean value) {
            // apply updates the in-memory value at once and writes to disk in the background, so a
            // get that follows already sees the new value.
            preferences.edit().putBoolean(key, value).apply();
        }
    }
}
