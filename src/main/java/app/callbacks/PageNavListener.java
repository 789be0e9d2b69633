/*
 * Routes a click to a page action on Book_Pdf, chosen by action: 0 calls goToPage, 1 calls
 * prevPage, and any other value calls nextPage. The clicked view is passed through.
 */
package app.callbacks;

import android.view.View;

import com.lantanix.aldhikr.walduea.albadr.Book_Pdf;

public final class PageNavListener implements View.OnClickListener {
    public final int action;
    public final Book_Pdf pdf;

    public PageNavListener(Book_Pdf pdf, int action) {
        this.action = action;
        this.pdf = pdf;
    }

    @Override
    public final void onClick(View view) {

        switch (action) {
            case 0:
                pdf.goToPage(view);
                break;
            case 1:
                pdf.prevPage(view);
                break;
            default:
                pdf.nextPage(view);
        }
    }
}
