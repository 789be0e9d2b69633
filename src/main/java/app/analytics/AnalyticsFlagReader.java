/*
 * Reads the current enabled value from the AnalyticsFlags defaults and returns it as a Boolean;
 * INSTANCE is a shared ready-made reader.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.AnalyticsFlagDefaults;
import com.google.android.gms.internal.measurement.AnalyticsFlags;

public final class AnalyticsFlagReader implements FlagSource {
    public static final AnalyticsFlagReader INSTANCE = new AnalyticsFlagReader();

    @Override
    public final Object read() {
        return Boolean.valueOf(((Boolean) ((AnalyticsFlagDefaults) AnalyticsFlags.current.get()).enabled.get()).booleanValue());
    }
}
