/*
 * Appends each logged event to the public events list in call order and can echo it to the verbose
 * log channel.
 */
package app.analytics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the events logged through it in order, each as a Bundle of origin, name, params and time.
 */
public final class EventLogger extends CoreComponent {
    public final List<Bundle> events = new ArrayList<>();

    public EventLogger(MeasurementCore core) {
        super(core);
    }

    /**
     * copyParams keeps the event apart from later changes to params; announce also logs it.
     */
    public void logEvent(String origin, String name, Bundle params, boolean copyParams, boolean announce, long timeMillis) {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        // Bundle's copy constructor is shallow, so nested Bundles inside params stay shared; null
        // params are stored as null either way.
        event.putBundle("params", copyParams && params != null ? new Bundle(params) : params);
        event.putLong("time", timeMillis);
        events.add(event);
        if (announce) {
            // For example, this writes "Logging event, origin, name: auto, open".
            getLogger().verbose.logPair(origin, name, "Logging event, origin, name");
        }
    }
}
