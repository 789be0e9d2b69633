package com.google.firebase.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

// Stand-in for Firebase's delegating scheduled executor (not served): scheduler times the jobs,
// delegate runs them.
public final class DelegatingScheduledExecutorService {
    public final Executor delegate;
    public final ScheduledExecutorService scheduler;

    public DelegatingScheduledExecutorService(Executor delegate, ScheduledExecutorService scheduler) {
        this.delegate = delegate;
        this.scheduler = scheduler;
    }
}
