/*
 * Dialog button handler that reads a one-based page number from the text field and jumps the
 * Book_Pdf viewer to it. It shows a short toast when the page is out of range, and another when
 * the text is not an integer.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.lantanix.aldhikr.walduea.albadr.Book_Pdf;

public final class GoToPageListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final Book_Pdf pdf;

    public GoToPageListener(Book_Pdf pdf, EditText input) {
        this.pdf = pdf;
        this.input = input;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // Empty or non-numeric text throws NumberFormatException and is handled by the catch
            // below.
            int pageNumber = Integer.parseInt(input.getText().toString());
            // Accepts 1 to the page count inclusive. The viewer is zero-based, so an input of 5
            // jumps to index 4.
            if (pageNumber > 0 && pageNumber <= pdf.pdfView.getPageCount()) {
                pdf.pdfView.jumpTo(pageNumber - 1, true);
            } else {
                Toast.makeText(
                        pdf,
                        "الصفحة غير موجودة",
                        Toast.LENGTH_SHORT
                ).show();
            }
        } catch (NumberFormatException e) {
            Toast.makeText(pdf, "أدخل أرقام صحيحة", Toast.LENGTH_SHORT).show();

        }
    }
}
