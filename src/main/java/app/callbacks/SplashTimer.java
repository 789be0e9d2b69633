/*
 * Waits 500 ms on the splash screen, ticking every 100 ms with no per-tick work, then asks the
 * application's app-open ad manager to show its ad. An AdDismissAction built around this timer is
 * passed as the dismiss callback.
 */
package app.callbacks;

import android.os.CountDownTimer;

import com.lantanix.aldhikr.walduea.albadr.ActivitySplash;
import com.lantanix.aldhikr.walduea.albadr.App;

public final class SplashTimer extends CountDownTimer {
    public final ActivitySplash splash;
    public SplashTimer(ActivitySplash splash) {
        super(500L, 100L);
        this.splash = splash;
    }

    @Override
    public final void onTick(long ignored) {

    }

    @Override
    public final void onFinish() {
        ((App) splash.getApplication()).appOpenAdManager.showAdWithCallback(splash,
                new actions.AdDismissAction(1, this));
    }
}
