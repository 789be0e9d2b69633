/*
 * Receives the answer to OneSignal's push notification permission prompt and only logs whether it
 * was accepted.
 */
package app.callbacks;

import android.util.Log;

import com.onesignal.OneSignal;

public final class NotificationPermissionListener implements OneSignal.PromptForPushNotificationPermissionResponseHandler {
    @Override
    public final void response(boolean accepted) {
        Log.i("Notifications", "accepted: " + accepted);
    }
}
