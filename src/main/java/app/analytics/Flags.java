/*
 * Declares the flag constants, ties each one to the reader that supplies its value, and registers
 * each in ALL as it is built.
 */
package app.analytics;

import java.util.ArrayList;
import java.util.List;

/**
 * A flag the analytics parts consult, read through its source. ALL lists every flag.
 */
public final class Flags {
    /**
     * Must stay declared above the constants: the constructor adds to it, and a field declared
     * later would still be null at that point.
     */
    public static final List<Flags> ALL = new ArrayList<>();
    public static final Flags ENABLED = new Flags(AnalyticsFlagReader.INSTANCE);
    public static final Flags SESSIONS = new Flags(SessionFlagReader.INSTANCE);
    public static final Flags RESUME_CHECK = new Flags(DebugFlagReader.INSTANCE);

    public final FlagSource source;

    private Flags(FlagSource source) {
        this.source = source;
        ALL.add(this);
    }
}
