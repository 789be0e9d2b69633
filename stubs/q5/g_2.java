// Stand-in for the cloud storage SDK's task scheduler.
package q5;

public final class g_2 {
    /** Runs each command at once on the calling thread: the bucket is a local folder. */
    public static final w5.y_2 c = Runnable::run;
}
