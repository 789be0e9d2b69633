package t7;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

// Stand-in for Firebase's delegating scheduled executor (not served): s times the jobs, delegate runs them.
public final class f_2 {
    public final Executor delegate;
    public final ScheduledExecutorService s;

    public f_2(Executor delegate, ScheduledExecutorService scheduler) {
        this.delegate = delegate;
        s = scheduler;
    }
}
