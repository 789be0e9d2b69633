// Stand-in for the cloud storage SDK's task scheduler.
package com.google.firebase.storage;

import java.util.concurrent.Executor;

public final class StorageTaskScheduler {
    /** Runs each command at once on the calling thread: the bucket is a local folder. */
    public static final Executor commandExecutor = Runnable::run;
}
