// Stand-in for the cloud storage SDK's list-all step: gathers each page, asks for the next one,
// and completes the whole listing's task.
package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.g_2;

import java.util.List;

public final class d_2 implements Continuation<ListResult, Task<Void>> {
    private final g_2 folder;
    private final List<g_2> prefixes;
    private final List<g_2> items;
    private final w5.y_2 executor;
    private final TaskCompletionSource<ListResult> all;

    public d_2(g_2 folder, List<g_2> prefixes, List<g_2> items, w5.y_2 executor, TaskCompletionSource<ListResult> all) {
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
            executor.execute(new n0.n1_2(folder, result.pageToken, next));
            next.getTask().continueWithTask(executor, this);
        }
        return Tasks.forResult(null);
    }
}
