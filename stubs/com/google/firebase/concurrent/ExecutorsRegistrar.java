package com.google.firebase.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

// Stand-in for Firebase's shared executors (not served), each made on first use: a background
// pool, b blocking work, c light work.
public final class ExecutorsRegistrar {
    public static final Supplier<ExecutorService> a = once(() -> Executors.newFixedThreadPool(4));
    public static final Supplier<ExecutorService> b = once(Executors::newCachedThreadPool);
    public static final Supplier<ExecutorService> c = once(() -> Executors.newFixedThreadPool(2));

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
