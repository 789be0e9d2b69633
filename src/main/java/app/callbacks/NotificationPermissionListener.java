package app.callbacks;

import android.util.Log;

import com.onesignal.z3_2;

public final class NotificationPermissionListener implements z3_2 {
    @Override
    public final void a(boolean accepted) {
        // Only logs the user's answer; nothing else here reacts to it.
        Log.i("Notifications", "accepted: " + accepted);
    }
}
