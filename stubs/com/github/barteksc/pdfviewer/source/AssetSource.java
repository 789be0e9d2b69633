// Stand-in for the PDF viewer's document source: a PDF bundled in the app's assets.
package com.github.barteksc.pdfviewer.source;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class AssetSource {
    private final int index;

    /** index: which of the assets' PDF files, in name order (0: the first). */
    public AssetSource(int index) {
        this.index = index;
    }

    /**
     * Picks the index-th .pdf by sorted name; the library's AssetSource takes a file name.
     */
    public InputStream open(Context context) throws IOException {
        String[] names = context.getAssets().list("");
        Arrays.sort(names);
        int left = index;
        for (String name : names) {
            if (name.endsWith(".pdf") && left-- == 0) return context.getAssets().open(name);
        }
        throw new FileNotFoundException("No PDF asset " + index);
    }
}
