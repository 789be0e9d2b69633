// Stand-in for the cloud storage SDK's list-all step: gathers each page, asks for the next one,
// and completes the whole listing's task.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.Executor;

public final class ListAllContinuation implements Continuation<ListResult, Task<Void>> {
    private final StorageReference folder;
    private final List<StorageReference> prefixes;
    private final List<StorageReference> items;
    private final Executor executor;
    private final TaskCompletionSource<ListResult> all;

    public ListAllContinuation(StorageReference folder, List<StorageReference> prefixes, List<StorageReference> items, Executor executor, TaskCompletionSource<ListResult> all) {
        this.folder = folder;
        this.prefixes = prefixes;
        this.items = items;
        this.executor = executor;
        this.all = all;
    }

    @Override
    public Task<Void> then(Task<ListResult> page) {
        if (!page.isSuccessful()) {
            all.setException(page.getException());
            return Tasks.forResult(null);
        }
        ListResult result = page.getResult();
        prefixes.addAll(result.prefixes);
        items.addAll(result.items);
        if (result.pageToken == null) {
            all.setResult(new ListResult(prefixes, items, null));
        } else {
            TaskCompletionSource<ListResult> next = new TaskCompletionSource<>();
            // Each further page is listed on the executor, and this same continuation runs on its
            // result, so prefixes and items gather across pages.
            executor.execute(new ListTask(folder, result.pageToken, next));
            next.getTask().continueWithTask(executor, this);
        }
        return Tasks.forResult(null);
    }
}
