package app.analytics;

import com.google.android.gms.internal.measurement.bb;
import com.google.android.gms.internal.measurement.cb;
import com.google.android.gms.internal.measurement.za;

import java.util.List;

public final class SessionFlagReader implements FlagSource {
    public static final SessionFlagReader INSTANCE = new SessionFlagReader();

    @Override
    public final Object read() {
        List list = Flags.ALL;
        // A null flag value throws NullPointerException during unboxing, so this never returns
        // null.
        return Boolean.valueOf(((Boolean) ((bb) ((cb) za.s.get())).b.a()).booleanValue());
    }
}
