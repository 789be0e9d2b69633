package com.google.android.ump;

import android.app.Activity;

/** Stand-in for the consent SDK's consent form: showing records consent as obtained (3), then reports dismissed. */
public final class ConsentForm {
    /**
     * Shows no form, unlike UMP; it only records consent obtained.
     */
    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        UserMessagingPlatform.getConsentInformation(activity).store.preferences.edit().putInt("consent_status", 3).apply();
        listener.onConsentFormDismissed();
    }

    /** Stand-in for the consent SDK's form-dismissed listener. */
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed();
    }
}
