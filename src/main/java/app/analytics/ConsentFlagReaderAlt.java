/*
 * Reads the defaults value, not checks, from the same ConsentFlags source that ConsentFlagReader
 * uses, and returns it as a Boolean through FlagSource.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.ConsentFlagDefaults;
import com.google.android.gms.internal.measurement.ConsentFlags;

public final class ConsentFlagReaderAlt implements FlagSource {
    public static final ConsentFlagReaderAlt INSTANCE = new ConsentFlagReaderAlt();

    @Override
    public final Object read() {
        return Boolean.valueOf(((Boolean) ((ConsentFlagDefaults) ConsentFlags.current.get()).defaults.get()).booleanValue());
    }
}
