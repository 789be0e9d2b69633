/*
 * Callback that passes an event's origin, name and parameters on to be logged.
 */
package app.analytics;

import android.os.Bundle;

/**
 * Receives an event to log, with the origin that raised it.
 */
public interface EventListener {
    void onEvent(String origin, String name, Bundle params);
}
