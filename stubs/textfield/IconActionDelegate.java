package textfield;

// Stand-in for Material's custom end-icon delegate, package-private there: the icon runs its action.
public final class IconActionDelegate {
    private final Runnable action;

    public IconActionDelegate(Runnable action) {
        this.action = action;
    }

    public void performAction() {
        action.run();
    }
}
