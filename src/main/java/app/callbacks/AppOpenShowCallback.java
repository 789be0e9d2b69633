package app.callbacks;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

public final class AppOpenShowCallback extends com.bumptech.glide.d_2 {
    public final AppOpenAdManager manager;
    public final Activity activity;
    public final AdDismissCallback callback;
    public AppOpenShowCallback(AppOpenAdManager manager, Activity activity, AdDismissCallback callback) {
        super();
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Dismissal and show failure end the same way. The ad is dropped and isShowing is cleared so
     * showAdWithCallback accepts later calls. Then the caller's callback runs and a new ad is
     * fetched.
     */
    @Override
    public final void r() {
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.ad = null;
        appOpenAdManager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        Toast.makeText(this.activity, (CharSequence)"onAdDismissedFullScreenContent", Toast.LENGTH_SHORT).show();
        // The caller continues before fetchAd starts, so it never waits on the next load.
        this.callback.onDismissed();
        appOpenAdManager.fetchAd(this.activity);
    }

    @Override
    public final void s(adcore.AdFailure adError) {
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.ad = null;
        appOpenAdManager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.message);
        Toast.makeText(this.activity, (CharSequence)"onAdFailedToShowFullScreenContent", Toast.LENGTH_SHORT).show();
        this.callback.onDismissed();
        appOpenAdManager.fetchAd(this.activity);
    }

    @Override
    public final void t() {
        // Only logs. isShowing was already set in showAdWithCallback before display.
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
        Toast.makeText(this.activity, (CharSequence)"onAdShowedFullScreenContent", Toast.LENGTH_SHORT).show();
    }
}
