// Stand-in for the PDF viewer's outline entry.
package toc;

import java.util.ArrayList;

public final class TocEntry {
    public final String title;
    public final long pageIndex;
    public final ArrayList<TocEntry> children;

    public TocEntry(String title, long pageIndex, ArrayList<TocEntry> children) {
        this.title = title;
        this.pageIndex = pageIndex;
        this.children = children;
    }
}
