/*
 * Routes one click callback to several screens and text-field helpers, choosing the behavior by
 * the integer action code fixed at construction and casting the stored target to the type that
 * code expects. Code 0 sends a report form to an email app, 1 toggles a date picker's input mode,
 * 2 clears a text field, 3 runs an icon action, and any other code toggles password masking.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.datepicker.InputModeToggle;
import com.lantanix.aldhikr.walduea.albadr.ReportProblem;

import textfield.ClearTextDelegate;
import textfield.IconActionDelegate;
import textfield.PasswordToggleDelegate;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Untyped so that one listener class can serve every action; it must be of the type the chosen
     * branch casts to, or onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the branch in onClick: codes 0 to 3 are handled explicitly, and every other value
     * falls through to the password toggle.
     */
    public final int action;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                ReportProblem reportProblem = (ReportProblem) target;
                String subject = reportProblem.subjectEditText.getText().toString();
                String message = reportProblem.messageEditText.getText().toString();

                // ACTION_SENDTO with a mailto URI limits the chooser to email apps. Subject and
                // body are read from the form at click time, so empty fields produce empty extras.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@mail.example"));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, message);

                reportProblem.startActivity(Intent.createChooser(emailIntent, "Choose an email client"));
                break;
            case 1:
                InputModeToggle picker = (InputModeToggle) target;
                picker.toggle();
                throw null;
            case 2:
                ClearTextDelegate clearDelegate = (ClearTextDelegate) target;
                EditText editText = clearDelegate.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // Runs only when the field exists and after the text has been cleared, so the
                    // delegate sees the now-empty field.
                    clearDelegate.refreshState();
                }
                break;
            case 3:
                IconActionDelegate actionDelegate = (IconActionDelegate) target;
                actionDelegate.performAction();
                break;
            default:
                PasswordToggleDelegate holder = (PasswordToggleDelegate) target;
                if (holder.editText != null) {
                    // Read before the transformation method is swapped, because the swap can move
                    // the cursor. Restoring it afterward keeps the caret where the user left it,
                    // and a negative value means there is no selection, so no restore happens.
                    int selectionEnd = holder.editText.getSelectionEnd();
                    // Masked text becomes plain by removing the method; any other state, including
                    // no method at all, becomes masked.
                    if (holder.editText != null && (holder.editText.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        holder.editText.setTransformationMethod(null);
                    } else {
                        holder.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        holder.editText.setSelection(selectionEnd);
                    }

                    holder.refreshState();
                }
                break;
        }

    }
}
