package app.analytics;

import com.google.android.gms.internal.measurement.b9_2;
import com.google.android.gms.internal.measurement.c9_2;
import com.google.android.gms.internal.measurement.e9_2;

import java.util.List;

public final class ConsentFlagReader implements FlagSource {
    public static final ConsentFlagReader INSTANCE = new ConsentFlagReader();

    @Override
    public final Object read() {
        List list = Flags.ALL;
        // Unboxing then reboxing means a null value throws NullPointerException instead of being
        // returned as null.
        return Boolean.valueOf(((Boolean) ((e9_2) ((b9_2) c9_2.s.get())).c.a()).booleanValue());
    }
}
