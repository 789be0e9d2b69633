package com.onesignal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/** Stand-in for the push SDK: set-up is accepted; the prompt answers whether POST_NOTIFICATIONS is granted. */
public final class OneSignal {
    public enum LOG_LEVEL { NONE, VERBOSE }

    static Context context;

    /** Accepted; the stand-in logs nothing. */
    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {
    }

    public static void initWithContext(Context context) {
        OneSignal.context = context.getApplicationContext();
    }

    /** Accepted; with no network there is nothing to register. */
    public static void setAppId(String appId) {
    }

    /**
     * Shows no dialog and ignores fallbackToSettings, unlike OneSignal, which asks the user.
     */
    public static void promptForPushNotifications(boolean fallbackToSettings, PromptForPushNotificationPermissionResponseHandler handler) {
        if (handler != null) {
            handler.response(context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED);
        }
    }

    /** Stand-in for the push SDK's permission prompt answer handler. */
    public interface PromptForPushNotificationPermissionResponseHandler {
        void response(boolean accepted);
    }
}
