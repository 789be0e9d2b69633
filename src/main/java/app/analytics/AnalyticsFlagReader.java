package app.analytics;

import com.google.android.gms.internal.measurement.ba;
import com.google.android.gms.internal.measurement.da;
import com.google.android.gms.internal.measurement.ea;

import java.util.List;

public final class AnalyticsFlagReader implements FlagSource {
    public static final AnalyticsFlagReader INSTANCE = new AnalyticsFlagReader();

    @Override
    public final Object read() {
        List list = Flags.ALL;
        // This reads the same source as StringFlagReader, but through a different field. A null
        // value throws NullPointerException on unboxing.
        return Boolean.valueOf(((Boolean) ((da) ((ea) ba.s.get())).a.a()).booleanValue());
    }
}
