// Stand-in for the cloud storage SDK's list request: lists one page of a local folder.
package com.google.firebase.storage;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;

public final class ListTask implements Runnable {
    private static final int PAGE = 1000;
    private final StorageReference folder;
    private final String pageToken;
    private final TaskCompletionSource<ListResult> result;

    /** pageToken: null for the first page, else the index of the page's first entry. */
    public ListTask(StorageReference folder, String pageToken, TaskCompletionSource<ListResult> result) {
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
        ArrayList<StorageReference> prefixes = new ArrayList<>();
        ArrayList<StorageReference> items = new ArrayList<>();
        for (int i = start; i < end; i++) {
            (files[i].isDirectory() ? prefixes : items).add(new StorageReference(files[i]));
        }
        result.setResult(new ListResult(prefixes, items, end < files.length ? String.valueOf(end) : null));
    }
}
