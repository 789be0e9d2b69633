package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.internal.ads.AppOpenAdImpl;

/** Stand-in for the ads SDK's interstitial: loading delivers an ad on the main thread; showing reports shown, then dismissed. */
public final class InterstitialAd {
    final AppOpenAdImpl.Content content = new AppOpenAdImpl.Content();

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        // Always delivers an ad, ignoring unit id and request; the SDK can report
        // onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        content.callback = callback;
    }

    public void show(Activity activity) {
        content.show();
    }
}
