package app.callbacks;

import com.lantanix.aldhikr.walduea.albadr.MainActivity;

import android.view.MenuItem;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentInformation;

public final class MainAdCallback implements hooks.ConsentHook, consent.FormLoadSuccessListener, consent.FormLoadFailureListener, NavigationView.OnNavigationItemSelectedListener {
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
        return new app.analytics.NavigationListener(activity.navigationView).onMenuItemSelected(null, item);
    }

    @Override
    public final void onFailure(consent.FormError error) {
        // A failed form load is handled by loading the consent form again.
        this.activity.loadConsentForm();
    }

    @Override
    public final void onFormReady(platform.ConsentDialog dialog) {
        MainActivity activity = this.activity;
        ConsentInformation info = activity.consentInformation;
        boolean canRequestAds;
        // infoUpdated is read under info.lock so this read is ordered with other code that holds
        // the same lock.
        synchronized (info.lock) {
            canRequestAds = info.infoUpdated;
        }

        // Show the form while ads can't be requested yet or no consent status is stored.
        if (!canRequestAds || info.store.preferences.getInt("consent_status", 0) == 0) {
            dialog.show(activity, new MainAdAction(activity, 0));
        }

        // This check is independent of the one above, so both shows can run in the same call.
        if (activity.consentInformation.privacyOptionsStatus() == 2) {
            dialog.show(activity, new MainAdAction(activity, 1));
        }
    }
}
