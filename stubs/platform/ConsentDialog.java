package platform;

import android.app.Activity;

import com.google.android.ump.UserMessagingPlatform;

/** Stand-in for the consent SDK's consent form: showing records consent as obtained (3), then reports dismissed. */
public final class ConsentDialog {
    public void show(Activity activity, consent.FormDismissListener listener) {
        UserMessagingPlatform.getConsentInformation(activity).store.preferences.edit().putInt("consent_status", 3).apply();
        listener.execute();
    }
}
