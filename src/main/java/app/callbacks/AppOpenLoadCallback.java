package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.internal.ads.tb;

import java.util.Date;

public final class AppOpenLoadCallback extends adload.LoadCallback {
    public final AppOpenAdManager manager;
    /**
     * Kept as a plain Context because it is only used for toasts.
     */
    public final Context activity;
    public AppOpenLoadCallback(AppOpenAdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void onLoadFailed(adcore.LoadFailure adError) {
        // isLoading is cleared on both outcomes. Otherwise the guard in fetchAd would block every
        // later load.
        manager.isLoading = false;
        Log.d("AppOpenAdManager", "onAdFailedToLoad: " + adError.message);
        Toast.makeText(activity, (CharSequence)"onAdFailedToLoad", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onLoaded(Object loadedAd) {
        tb appOpenAd = (tb) loadedAd;
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.ad = appOpenAd;
        appOpenAdManager.isLoading = false;
        // This timestamp starts the 14400000 ms (four-hour) freshness window checked by fetchAd
        // and showAdWithCallback.
        appOpenAdManager.loadTimeMillis = new Date().getTime();
        Log.d("AppOpenAdManager", "onAdLoaded.");
        Toast.makeText(this.activity, (CharSequence)"onAdLoaded", Toast.LENGTH_SHORT).show();
    }
}
