package app.analytics;

import com.google.android.gms.internal.measurement.b9_2;
import com.google.android.gms.internal.measurement.c9_2;
import com.google.android.gms.internal.measurement.e9_2;

import java.util.List;

public final class ConsentFlagReaderAlt implements FlagSource {
    public static final ConsentFlagReaderAlt INSTANCE = new ConsentFlagReaderAlt();

    @Override
    public final Object read() {
        List list = Flags.ALL;
        // This reads the same source as ConsentFlagReader, but through a different field. A null
        // value throws NullPointerException on unboxing.
        return Boolean.valueOf(((Boolean) ((e9_2) ((b9_2) c9_2.s.get())).a.a()).booleanValue());
    }
}
