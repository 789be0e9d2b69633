// Stand-in for the PDF viewer's view: reads the document with PDFBox (page count, outline) and
// keeps the current page; it draws no pages. Its configurator takes the settings Book_Pdf gives,
// then load().
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.source.AssetSource;
import com.shockwave.pdfium.PdfDocument.Bookmark;

public class PDFView extends View {
    private int pageCount;
    private int currentPage;
    private List<Bookmark> tableOfContents;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Opens the configured document, then tells the configured load-complete or error listener. */
    public void load(Configurator config) {
        // Reads the document synchronously inside load(), whereas the library decodes in a
        // background task and calls the listeners later.
        try (InputStream in = config.source.open(getContext()); PDDocument document = PDDocument.load(in)) {
            pageCount = document.getNumberOfPages();
            tableOfContents = entries(document, document.getDocumentCatalog().getDocumentOutline());
        } catch (IOException e) {
            config.onErrorListener.onError(e);
            return;
        }
        jumpTo(config.defaultPage, false);
        config.onLoadCompleteListener.loadComplete(pageCount);
    }

    private static ArrayList<Bookmark> entries(PDDocument document, PDOutlineNode node) throws IOException {
        ArrayList<Bookmark> entries = new ArrayList<>();
        if (node == null) return entries;
        for (PDOutlineItem item : node.children()) {
            PDPage page = item.findDestinationPage(document);
            int index = page == null ? -1 : document.getPages().indexOf(page);
            entries.add(new Bookmark(item.getTitle(), index, entries(document, item)));
        }
        return entries;
    }

    /** Goes to a page index, kept within the document. */
    public void jumpTo(int page, boolean withAnimation) {
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    /** The outline, or null while no document is loaded. */
    public List<Bookmark> getTableOfContents() {
        return tableOfContents;
    }

    public static final class Configurator {
        private final PDFView view;
        public final AssetSource source;
        public int defaultPage;
        public OnErrorListener onErrorListener;
        public OnLoadCompleteListener onLoadCompleteListener;
        // Display settings: kept, but no pages are drawn.
        public boolean nightMode, annotationRendering, enableSwipe, swipeHorizontal, enableDoubletap;
        public boolean autoSpacing, fitEachPage, pageSnap, pageFling;
        public int spacing;

        /**
         * Built directly here; the library hands out its Configurator from PDFView.fromAsset.
         */
        public Configurator(PDFView view, AssetSource source) {
            this.view = view;
            this.source = source;
        }

        public void load() {
            view.load(this);
        }
    }
}
