package textfield;

import android.view.View;
import android.widget.EditText;

// Stand-in for Material's clear-text end icon, package-private there: the icon shows while the
// field has text.
public final class ClearTextDelegate {
    public final EditText editText;
    private final View icon;

    public ClearTextDelegate(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
    }

    public void refreshState() {
        // Ignores focus, which Material also requires.
        icon.setVisibility(editText.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
