/*
 * Reads the current ads value from the AdFlags defaults, unboxes it and returns it again as a
 * Boolean through FlagSource.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.AdFlagDefaults;
import com.google.android.gms.internal.measurement.AdFlags;

public final class AdFlagReader implements FlagSource {
    public static final AdFlagReader INSTANCE = new AdFlagReader();

    @Override
    public final Object read() {
        return Boolean.valueOf(((Boolean) ((AdFlagDefaults) AdFlags.current.get()).ads.get()).booleanValue());
    }
}
