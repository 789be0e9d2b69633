package app.analytics;

import com.google.android.gms.internal.measurement.ba;
import com.google.android.gms.internal.measurement.da;
import com.google.android.gms.internal.measurement.ea;

import java.util.List;

public final class StringFlagReader implements FlagSource {
    public static final StringFlagReader INSTANCE = new StringFlagReader();

    @Override
    public final Object read() {
        List list = Flags.ALL;
        // Unlike the boolean readers, this returns a String, so any other value type fails the
        // cast.
        return (String) ((da) ((ea) ba.s.get())).e.a();
    }
}
