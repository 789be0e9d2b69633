package com.google.firebase.concurrent;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ScheduledFuture;

// Stand-in for the types of Firebase's delegating scheduled future (not served): the resolver
// that schedules a job, and the completer that takes its result or failure.
public final class DelegatingScheduledFuture {
    public interface Resolver {
        ScheduledFuture addCompleter(Completer completer);
    }

    public static final class Completer extends CompletableFuture<Object> {
    }
}
