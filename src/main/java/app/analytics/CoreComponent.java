/*
 * Gives each analytics component its MeasurementCore and shortcuts to the core's logger, config,
 * prefs and clock. initialize must run before any work that calls checkInitialized, and
 * worker-only methods call checkOnWorker first.
 */
package app.analytics;

import android.os.Looper;

import app.clock.WallClock;

/**
 * Base of the analytics components: their way to the shared core and the checks their calls make.
 */
public abstract class CoreComponent {
    public final MeasurementCore core;
    private boolean initialized;

    protected CoreComponent(MeasurementCore core) {
        this.core = core;
    }

    /**
     * Set-up work that initialize runs once.
     */
    public boolean refreshLocale() {
        return false;
    }

    public final void initialize() {
        // refreshLocale runs before the flag is set, so an override that throws leaves the
        // component uninitialized.
        refreshLocale();
        initialized = true;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void checkOnWorker() {
        // Compares against the core's worker looper; a thread with no looper gets null here and
        // fails the check.
        if (Looper.myLooper() != core.worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public final Logger getLogger() {
        return core.logger;
    }

    public final ConfigStore getConfig() {
        return core.config;
    }

    public final StoredPrefs getPrefs() {
        return core.prefs;
    }

    public final WallClock getClock() {
        return core.clock;
    }
}
