/*
 * Ends the splash screen once the dismiss callback fires: it starts MainActivity from the splash
 * activity held by the SplashTimer and only then finishes the splash, so pressing back on the home
 * screen does not return to it.
 */
package actions;

import android.content.Intent;

import com.lantanix.aldhikr.walduea.albadr.ActivitySplash;
import com.lantanix.aldhikr.walduea.albadr.MainActivity;

import app.callbacks.AdDismissCallback;
import app.callbacks.SplashTimer;

/**
 * Runs once the app-open ad is dismissed, or at once when there was none: the home screen opens
 * and the splash closes. The int is ignored.
 */
public final class AdDismissAction implements AdDismissCallback {
    public final SplashTimer timer;

    public AdDismissAction(int unused, SplashTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void onDismissed() {
        ActivitySplash splash = timer.splash;
        splash.startActivity(new Intent(splash, MainActivity.class));
        splash.finish();
    }
}
