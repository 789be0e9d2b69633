/*
 * Reacts to a consent form being dismissed by asking the main activity to load the consent form
 * again. Both index values call loadConsentForm, so the index changes nothing here.
 */
package app.callbacks;

import com.lantanix.aldhikr.walduea.albadr.MainActivity;
import com.google.android.ump.ConsentForm;

public final class MainAdAction implements ConsentForm.OnConsentFormDismissedListener {
    public final int index;
    public final MainActivity activity;
    public MainAdAction(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed() {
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
