/*
 * Receives the outcome of a load started by AppOpenAdManager.fetchAd and writes it into the
 * manager's fields. isLoading is cleared on both success and failure so later fetches can run, and
 * each outcome is logged and shown as a toast.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.internal.ads.AppOpenAdImpl;

import java.util.Date;

public final class AppOpenLoadCallback extends AdLoadCallback {
    public final AppOpenAdManager manager;
    public final Context activity;
    public AppOpenLoadCallback(AppOpenAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // On failure the previously held ad and its load time are left unchanged.
        manager.isLoading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + adError.message);
        Toast.makeText(activity, "onAdFailedToLoad", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        manager.ad = (AppOpenAdImpl) loadedAd;
        manager.isLoading = false;
        // This timestamp is what the manager's four-hour freshness checks compare against.
        manager.loadTimeMillis = new Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
        Toast.makeText(this.activity, "onAdLoaded", Toast.LENGTH_SHORT).show();
    }
}
