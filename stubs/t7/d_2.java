package t7;

import java.util.concurrent.Callable;

import z5.c7_2;

// Stand-in for Firebase's scheduled-callable step (not served): when due, runs the callable on the
// delegate and completes the completer with its result or failure.
public final class d_2 implements Runnable {
    private final f_2 executor;
    private final Callable job;
    private final c7_2 completer;

    public d_2(f_2 executor, Callable job, c7_2 completer) {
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
