package textfield;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

// Stand-in for Material's password-toggle end icon, package-private there: the icon is checked
// (activated) while the password shows.
public final class PasswordToggleDelegate {
    public final EditText editText;
    private final View icon;

    public PasswordToggleDelegate(EditText editText, View icon) {
        this.editText = editText;
        this.icon = icon;
    }

    public void refreshState() {
        icon.setActivated(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
