package com.google.firebase.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

// Stand-in for Firebase's shared executors (not served), each made on first use: a background
// pool, one for blocking work and one for light work.
public final class ExecutorsRegistrar {
    public static final Supplier<ExecutorService> BG_EXECUTOR = once(() -> Executors.newFixedThreadPool(4));
    public static final Supplier<ExecutorService> BLOCKING_EXECUTOR = once(Executors::newCachedThreadPool);
    public static final Supplier<ExecutorService> LITE_EXECUTOR = once(() -> Executors.newFixedThreadPool(2));

    private static Supplier<ExecutorService> once(Supplier<ExecutorService> make) {
        ExecutorService[] made = new ExecutorService[1];
        return () -> {
            synchronized (made) {
                if (made[0] == null) {
                    made[0] = make.get();
                }
                return made[0];
            }
        };
    }
}
