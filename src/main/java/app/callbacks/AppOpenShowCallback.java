/*
 * Follows one showing of an app-open ad for AppOpenAdManager. When the ad closes or fails to show,
 * the manager's ad is dropped and isShowing cleared, then the caller's AdDismissCallback runs and
 * a new ad is fetched for the activity the ad was shown on. The showed event only logs and shows a
 * toast.
 */
package app.callbacks;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenShowCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final Activity activity;
    public final AdDismissCallback callback;
    public AppOpenShowCallback(AppOpenAdManager manager, Activity activity, AdDismissCallback callback) {
        super();
        this.manager = manager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The ad is cleared before fetchAd runs because fetchAd skips loading while a fresh ad is
        // still held.
        manager.ad = null;
        manager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.");
        Toast.makeText(this.activity, "onAdDismissedFullScreenContent", Toast.LENGTH_SHORT).show();
        // The caller's callback runs before the refetch is started.
        this.callback.onDismissed();
        manager.fetchAd(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.ad = null;
        manager.isShowing = false;
        Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: " + adError.message);
        Toast.makeText(this.activity, "onAdFailedToShowFullScreenContent", Toast.LENGTH_SHORT).show();
        this.callback.onDismissed();
        manager.fetchAd(this.activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.");
        Toast.makeText(this.activity, "onAdShowedFullScreenContent", Toast.LENGTH_SHORT).show();
    }
}
