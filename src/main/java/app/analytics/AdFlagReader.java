package app.analytics;

import com.google.android.gms.internal.measurement.la;
import com.google.android.gms.internal.measurement.ma;
import com.google.android.gms.internal.measurement.oa;

import java.util.List;

public final class AdFlagReader implements FlagSource {
    public static final AdFlagReader INSTANCE = new AdFlagReader();

    @Override
    public final Object read() {
        List list = Flags.ALL;
        // A null flag value throws NullPointerException during unboxing, so this never returns
        // null.
        return Boolean.valueOf(((Boolean) ((oa) ((la) ma.s.get())).b.a()).booleanValue());
    }
}
