package app.analytics;

import com.google.android.gms.internal.measurement.j9_2;
import com.google.android.gms.internal.measurement.l9_2;
import com.google.android.gms.internal.measurement.m9_2;

import java.util.List;

public final class DebugFlagReader implements FlagSource {
    public static final DebugFlagReader INSTANCE = new DebugFlagReader();

    @Override
    public final Object read() {
        List list = Flags.ALL;
        // A null flag value throws NullPointerException during unboxing, so this never returns
        // null.
        return Boolean.valueOf(((Boolean) ((l9_2) ((m9_2) j9_2.s.get())).a.a()).booleanValue());
    }
}
