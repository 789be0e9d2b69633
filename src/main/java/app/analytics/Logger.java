/*
 * Builds nine LogChannels over three tags derived from one base tag. Error and warning each get
 * plain, monitored and local variants, while info, debug and verbose write only under the base
 * tag.
 */
package app.analytics;

/**
 * The analytics log channels. Monitored and not-monitored ones write under tags of their own.
 */
public final class Logger {
    public final LogChannel error;
    public final LogChannel errorMonitored;
    public final LogChannel errorNotMonitored;
    public final LogChannel warning;
    public final LogChannel warningMonitored;
    public final LogChannel warningNotMonitored;
    public final LogChannel info;
    public final LogChannel debug;
    public final LogChannel verbose;

    public Logger(String tag) {
        // With the base tag "Analytics" that MeasurementCore passes, these become
        // "Analytics.monitored" and "Analytics.local", the tags the NavigationListener test
        // checks.
        String monitored = tag + ".monitored";
        String local = tag + ".local";
        error = new LogChannel(tag, android.util.Log.ERROR);
        errorMonitored = new LogChannel(monitored, android.util.Log.ERROR);
        errorNotMonitored = new LogChannel(local, android.util.Log.ERROR);
        warning = new LogChannel(tag, android.util.Log.WARN);
        warningMonitored = new LogChannel(monitored, android.util.Log.WARN);
        warningNotMonitored = new LogChannel(local, android.util.Log.WARN);
        info = new LogChannel(tag, android.util.Log.INFO);
        debug = new LogChannel(tag, android.util.Log.DEBUG);
        verbose = new LogChannel(tag, android.util.Log.VERBOSE);
    }
}
