package t7;

import z5.c7_2;

// Stand-in for Firebase's scheduled-runnable step (not served): when due, runs the runnable on the
// delegate and completes the completer with null or the failure. Only kind 2 is used here.
public final class c_2 implements Runnable {
    private final f_2 executor;
    private final Runnable job;
    private final c7_2 completer;

    public c_2(f_2 executor, Runnable job, c7_2 completer, int kind) {
        this.executor = executor;
        this.job = job;
        this.completer = completer;
    }

    @Override
    public void run() {
        executor.delegate.execute(() -> {
            try {
                job.run();
                completer.complete(null);
            } catch (RuntimeException e) {
                completer.completeExceptionally(e);
            }
        });
    }
}
