package app.analytics;

import com.google.android.gms.internal.measurement.AnalyticsFlagDefaults;
import com.google.android.gms.internal.measurement.AnalyticsFlags;

public final class StringFlagReader implements FlagSource {
    public static final StringFlagReader INSTANCE = new StringFlagReader();

    @Override
    public final Object read() {
        // Unlike the boolean readers, this returns a String, so any other value type fails the
        // cast.
        return (String) ((AnalyticsFlagDefaults) AnalyticsFlags.current.get()).label.get();
    }
}
