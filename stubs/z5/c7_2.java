package z5;

import java.util.concurrent.CompletableFuture;

// Stand-in for Firebase's future completer (not served): takes a scheduled job's result or failure.
public final class c7_2 extends CompletableFuture<Object> {
}
