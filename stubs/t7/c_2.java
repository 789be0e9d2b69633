package t7;

import java.util.concurrent.Executors;

import z5.c7_2;

// Stand-in for Firebase's scheduled-runnable step (not served): when due, runs the runnable on the
// delegate and completes the completer with null or the failure, through the callable step d_2.
// Only kind 2 is used here.
public final class c_2 implements Runnable {
    private final d_2 step;

    public c_2(f_2 executor, Runnable job, c7_2 completer, int kind) {
        this.step = new d_2(executor, Executors.callable(job), completer);
    }

    @Override
    public void run() {
        step.run();
    }
}
