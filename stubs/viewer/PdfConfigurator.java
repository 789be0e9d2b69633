// Stand-in for the PDF viewer's configurator: the settings Book_Pdf gives, then load().
package viewer;

import com.github.barteksc.pdfviewer.PDFView;

import listener.ErrorListener;
import listener.LoadCompleteListener;
import source.PdfSource;

public final class PdfConfigurator {
    private final PDFView view;
    public final PdfSource source;
    public int defaultPage;
    public ErrorListener onErrorListener;
    public LoadCompleteListener onLoadCompleteListener;
    // Display settings: kept, but no pages are drawn.
    public boolean nightMode, annotationRendering, enableSwipe, swipeHorizontal, enableDoubletap;
    public boolean autoSpacing, fitEachPage, pageSnap, pageFling;
    public int spacing;

    public PdfConfigurator(PDFView view, PdfSource source) {
        this.view = view;
        this.source = source;
    }

    public void load() {
        view.load(this);
    }
}
