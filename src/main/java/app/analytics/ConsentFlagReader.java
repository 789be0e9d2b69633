/*
 * Reads the current checks value from the ConsentFlags defaults and returns it as a Boolean; a
 * null value would throw NullPointerException on unboxing.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.ConsentFlagDefaults;
import com.google.android.gms.internal.measurement.ConsentFlags;

public final class ConsentFlagReader implements FlagSource {
    public static final ConsentFlagReader INSTANCE = new ConsentFlagReader();

    @Override
    public final Object read() {
        return Boolean.valueOf(((Boolean) ((ConsentFlagDefaults) ConsentFlags.current.get()).checks.get()).booleanValue());
    }
}
