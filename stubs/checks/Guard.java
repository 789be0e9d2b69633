package checks;

import android.os.Looper;

/** Stand-in for the ads SDK's argument and thread checks. */
public final class Guard {
    public static void requireNonNull(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }

    public static void requireMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
