// Stand-in for the cloud storage SDK's list result: folders, files and the next page's token.
package com.google.firebase.storage;

import java.util.List;

public final class ListResult {
    public final List<g_2> prefixes;
    public final List<g_2> items;
    public final String pageToken;

    public ListResult(List<g_2> prefixes, List<g_2> items, String pageToken) {
        this.prefixes = prefixes;
        this.items = items;
        this.pageToken = pageToken;
    }
}
