package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

// Stand-in for Firebase's scheduled-runnable step (not served): when due, runs the runnable on the
// delegate and completes the completer with null or the failure, through the callable step.
// Only kind 2 is used here.
public final class RunnableTask implements Runnable {
    private final CallableTask step;

    public RunnableTask(DelegatingScheduledExecutorService executor, Runnable job, DelegatingScheduledFuture.Completer completer, int kind) {
        this.step = new CallableTask(executor, Executors.callable(job), completer);
    }

    @Override
    public void run() {
        step.run();
    }
}
