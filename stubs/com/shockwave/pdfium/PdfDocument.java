// Stand-in for the PDF renderer's document types: an outline entry.
package com.shockwave.pdfium;

import java.util.ArrayList;

public final class PdfDocument {
    public static final class Bookmark {
        public final String title;
        public final long pageIndex;
        public final ArrayList<Bookmark> children;

        public Bookmark(String title, long pageIndex, ArrayList<Bookmark> children) {
            this.title = title;
            this.pageIndex = pageIndex;
            this.children = children;
        }
    }
}
