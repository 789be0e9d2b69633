/*
 * Connects the main activity's consent flow to the User Messaging Platform and to its navigation
 * drawer. A successful consent-info update and a failed form load both call the activity's
 * loadConsentForm, so a load failure leads to another load attempt. A loaded form is shown or not
 * depending on the stored consent state. Drawer selections are handed to a new NavigationListener
 * built around the activity's navigation view.
 */
package app.callbacks;

import com.lantanix.aldhikr.walduea.albadr.MainActivity;

import android.view.MenuItem;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class MainAdCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        UserMessagingPlatform.OnConsentFormLoadFailureListener,
        NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;
    public MainAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        this.activity.loadConsentForm();
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // A new NavigationListener is built on every selection, and its boolean result tells the
        // drawer whether to mark the item as selected.
        return new app.analytics.NavigationListener(activity.navigationView).onMenuItemSelected(null, item);
    }

    @Override
    public final void onConsentFormLoadFailure(FormError error) {
        this.activity.loadConsentForm();
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm form) {
        ConsentInformation info = activity.consentInformation;
        boolean canRequestAds;
        // infoUpdated is read while holding info.lock, so the value seen matches any writer that
        // synchronizes on that lock.
        synchronized (info.lock) {
            canRequestAds = info.infoUpdated;
        }

        // Show the form while ads can't be requested yet or no consent status is stored.
        if (!canRequestAds || info.store.preferences.getInt("consent_status", 0) == 0) {
            form.show(activity, new MainAdAction(activity, 0));
        }

        // Checked independently of the condition above, so when both hold the same form is shown
        // twice, once with index 0 and once with index 1.
        if (activity.consentInformation.privacyOptionsStatus() == 2) {
            form.show(activity, new MainAdAction(activity, 1));
        }
    }
}
