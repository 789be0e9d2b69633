/*
 * Owns the shared analytics state and is handed to each CoreComponent, which reaches the logger,
 * config, prefs and clock through it.
 */
package app.analytics;

import android.content.Context;
import android.os.Looper;

import app.clock.WallClock;

/**
 * What the analytics components share: the worker looper, log, config, stored settings and clock.
 */
public final class MeasurementCore {
    public final Looper worker;
    public final Logger logger = new Logger("Analytics");
    public final WallClock clock = new WallClock();
    public final StoredPrefs prefs;
    public final ConfigStore config;

    public MeasurementCore(Context context, Looper worker) {
        this.worker = worker;
        this.prefs = new StoredPrefs(context);
        // prefs is assigned before config because config receives this core while construction is
        // still under way; initialize then marks the config ready.
        this.config = new ConfigStore(this);
        config.initialize();
    }

    public boolean isEnabled() {
        return config.isFlagEnabled(null, Flags.ENABLED);
    }
}
