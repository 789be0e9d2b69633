/*
 * Keeps a single app-open ad and the state around it: whether a load is running, whether the ad is
 * on screen, and when it was loaded. fetchAd starts a load unless one is running or a fresh ad is
 * held, and AppOpenLoadCallback writes the result back and clears isLoading. showAdWithCallback
 * shows a fresh ad with an AppOpenShowCallback, which drops the ad and fetches again when it
 * closes. With no fresh ad, it calls the caller's callback at once and fetches. Loads must start
 * on the main thread, which is checked before each one.
 */
package app.callbacks;

import android.app.Activity;
import android.util.Log;

import com.lantanix.aldhikr.walduea.albadr.App;
import com.lantanix.aldhikr.walduea.albadr.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdLoadRunnable;
import com.google.android.gms.internal.ads.AppOpenAdImpl;
import com.google.android.gms.internal.ads.AppOpenAdLoader;
import com.google.android.gms.internal.ads.AppOpenFlags;
import com.google.android.gms.internal.ads.ClientConfig;
import com.google.android.gms.internal.ads.GlobalFlags;

import java.util.Date;

public final class AppOpenAdManager {
    /**
     * Null until a load succeeds and again after each show ends; showAdWithCallback treats null as
     * not ready.
     */
    public AppOpenAdImpl ad;
    public final App application;
    public boolean isLoading;
    public boolean isShowing;
    public long loadTimeMillis;
    public AppOpenAdManager(App application) {
        this.application = application;
        this.ad = null;
        this.isLoading = false;
        this.isShowing = false;
        this.loadTimeMillis = 0;
    }

    public static boolean isAdShowing(AppOpenAdManager manager) {
        return manager.isShowing;
    }

    /**
     * Uses a type-0 FirebaseComponentDispatcher, whose onDismissed does nothing, for callers that
     * need no follow-up.
     */
    public static void showAdIfReady(AppOpenAdManager manager, Activity activity) {
        manager.showAdWithCallback(activity, new FirebaseComponentDispatcher(0));
    }

    public final void fetchAd(Activity activity) {
        if (!this.isLoading) {
            // A loaded ad is reused for up to four hours.
            if (this.ad == null || new Date().getTime() - this.loadTimeMillis >= 14400000L) {
                // Set before the load starts, so a second call during the load returns at once;
                // AppOpenLoadCallback resets it on both success and failure.
                isLoading = true;
                AdRequest.Builder request = new AdRequest.Builder();
                AdRequest adRequest = request.build();
                String adUnitId = activity.getString(R.string.open_ad);
                AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(this, activity);
                Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
                // checkMainThread throws when called off the main thread, so fetchAd must be
                // invoked from the UI thread.
                Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                AppOpenFlags.initialize(activity);
                // When both flags are on, the load is handed to the background executor and this
                // method returns. Otherwise the load is started directly here.
                if ((Boolean) GlobalFlags.backgroundLoading.get()) {
                    if ((Boolean) ClientConfig.instance.flags.get(AppOpenFlags.backgroundLoading)) {
                        AdExecutors.background.execute(new AdLoadRunnable(activity, adUnitId, adRequest, loadCallback, 4, 0));
                        return;
                    }
                }
                new AppOpenAdLoader(activity, adUnitId, adRequest, 3, loadCallback).load();
            }
        }
    }

    public final void showAdWithCallback(Activity activity, AdDismissCallback callback) {
        // While an ad is already on screen, the passed callback is not called at all.
        if (this.isShowing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        } else if (this.ad != null && new Date().getTime() - this.loadTimeMillis < 14400000L) {
            Log.d("AppOpenAdManager", "Will show ad.");
            // Attached before show() and before isShowing is set, so the close and failure events
            // reach AppOpenShowCallback, which clears both ad and isShowing.
            ad.content.callback = new AppOpenShowCallback(this, activity, callback);
            this.isShowing = true;
            ad.show(activity);
        } else {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            // The caller's callback runs immediately so its flow continues without an ad, and the
            // fetch uses the application's current activity rather than the one passed in.
            callback.onDismissed();
            this.fetchAd(this.application.currentActivity);
        }
    }
}
