package com.google.firebase.concurrent;

import java.util.concurrent.Callable;

// Stand-in for Firebase's scheduled-callable step (not served): when due, runs the callable on the
// delegate and completes the completer with its result or failure.
public final class CallableTask implements Runnable {
    private final DelegatingScheduledExecutorService executor;
    private final Callable job;
    private final DelegatingScheduledFuture.Completer completer;

    public CallableTask(DelegatingScheduledExecutorService executor, Callable job, DelegatingScheduledFuture.Completer completer) {
        this.executor = executor;
        this.job = job;
        this.completer = completer;
    }

    @Override
    public void run() {
        executor.delegate.execute(() -> {
            try {
                completer.complete(job.call());
            } catch (Exception e) {
                completer.completeExceptionally(e);
            }
        });
    }
}
