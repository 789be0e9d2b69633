/*
 * Binds a tag and a Log priority, so analytics code can write formatted lines without passing
 * either one each time.
 */
package app.analytics;

import android.text.TextUtils;
import android.util.Log;

/**
 * Writes to android.util.Log at its level: the message, then ": " and the values, comma-joined.
 */
public final class LogChannel {
    private final String tag;
    private final int level;

    public LogChannel(String tag, int level) {
        this.tag = tag;
        this.level = level;
    }

    public void log(String message) {
        write(message);
    }

    /**
     * The value comes before the message here, the reverse of write's order.
     */
    public void logValue(Object value, String message) {
        write(message, value);
    }

    public void logPair(Object first, Object second, String message) {
        write(message, first, second);
    }

    public void logTriple(String message, Object first, Object second, Object third) {
        write(message, first, second, third);
    }

    private void write(String message, Object... values) {
        // Example: logPair(7, "x", "Call") prints "Call: 7, x"; with no values, the message goes
        // out without a colon.
        Log.println(level, tag, values.length == 0 ? message : message + ": " + TextUtils.join(", ", values));
    }
}
