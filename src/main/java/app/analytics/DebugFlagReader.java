/*
 * Reads the current resumeCheck value from the ResumeCheckFlags defaults and returns it as a
 * Boolean; INSTANCE is a shared ready-made reader.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.ResumeCheckFlagDefaults;
import com.google.android.gms.internal.measurement.ResumeCheckFlags;

public final class DebugFlagReader implements FlagSource {
    public static final DebugFlagReader INSTANCE = new DebugFlagReader();

    @Override
    public final Object read() {
        return Boolean.valueOf(((Boolean) ((ResumeCheckFlagDefaults) ResumeCheckFlags.current.get()).resumeCheck.get()).booleanValue());
    }
}
