// Stand-in for the cloud storage SDK's list result: folders, files and the next page's token.
package com.google.firebase.storage;

import java.util.List;

public final class ListResult {
    public final List<StorageReference> prefixes;
    public final List<StorageReference> items;
    public final String pageToken;

    public ListResult(List<StorageReference> prefixes, List<StorageReference> items, String pageToken) {
        this.prefixes = prefixes;
        this.items = items;
        this.pageToken = pageToken;
    }
}
