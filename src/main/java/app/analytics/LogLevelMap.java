/*
 * Example: Log.WARN is 5, so position 4 holds 3, the warning channel.
 */
package app.analytics;

/**
 * Maps an android.util.Log priority (at position priority - 1) to a NavigationListener.log
 * channel: 1 debug, 2 error, 3 warning, 4 verbose, 0 info.
 */
public final class LogLevelMap {
    public static final int[] INDEX = {0, 4, 1, 0, 3, 2};
}
