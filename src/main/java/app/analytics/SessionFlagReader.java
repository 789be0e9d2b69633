package app.analytics;

import com.google.android.gms.internal.measurement.SessionFlagDefaults;
import com.google.android.gms.internal.measurement.SessionFlags;

public final class SessionFlagReader implements FlagSource {
    public static final SessionFlagReader INSTANCE = new SessionFlagReader();

    @Override
    public final Object read() {
        // A null flag value throws NullPointerException during unboxing, so this never returns
        // null.
        return Boolean.valueOf(((Boolean) ((SessionFlagDefaults) SessionFlags.current.get()).sessions.get()).booleanValue());
    }
}
