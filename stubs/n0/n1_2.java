// Stand-in for the cloud storage SDK's list request: lists one page of a local folder.
package n0;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.g_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;

public final class n1_2 implements Runnable {
    private static final int PAGE = 1000;
    private final g_2 folder;
    private final String pageToken;
    private final TaskCompletionSource<ListResult> result;

    /** pageToken: null for the first page, else the index of the page's first entry. */
    public n1_2(g_2 folder, String pageToken, TaskCompletionSource<ListResult> result) {
        this.folder = folder;
        this.pageToken = pageToken;
        this.result = result;
    }

    @Override
    public void run() {
        File[] files = folder.file.listFiles();
        if (files == null) {
            result.setException(new FileNotFoundException(folder.file.getPath()));
            return;
        }
        Arrays.sort(files);
        int start = pageToken == null ? 0 : Integer.parseInt(pageToken);
        int end = Math.min(files.length, start + PAGE);
        ArrayList<g_2> prefixes = new ArrayList<>();
        ArrayList<g_2> items = new ArrayList<>();
        for (int i = start; i < end; i++) {
            (files[i].isDirectory() ? prefixes : items).add(new g_2(files[i]));
        }
        result.setResult(new ListResult(prefixes, items, end < files.length ? String.valueOf(end) : null));
    }
}
