package app.callbacks;

import com.lantanix.aldhikr.walduea.albadr.MainActivity;

public final class MainAdAction implements consent.FormDismissListener {
    public final int index;
    public final MainActivity activity;
    public MainAdAction(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        // Index 0 and every other index both reload the consent form, so all indices behave the
        // same.
        switch (index) {
            case 0:
                activity.loadConsentForm();
                break;

            default:
                activity.loadConsentForm();
                break;
        }

    }
}
