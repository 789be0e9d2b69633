package textfield;

import android.os.Build;

// Stand-in for Material's custom end-icon delegate, package-private there: the icon runs its action.
public final class IconActionDelegate {
    public static final boolean platformFlag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    private final Runnable action;

    public IconActionDelegate(Runnable action) {
        this.action = action;
    }

    public void performAction() {
        action.run();
    }
}
