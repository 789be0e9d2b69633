package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.d_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.tb;

/** Stand-in for the ads SDK's interstitial: loading delivers an ad on the main thread; showing reports shown, then dismissed. */
public final class InterstitialAd {
    final tb.Content content = new tb.Content();

    public static void load(Context context, String adUnitId, AdRequest request, adload.LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new InterstitialAd()));
    }

    public void setContentCallback(d_2 callback) {
        content.r = callback;
    }

    public void show(Activity activity) {
        content.show();
    }
}
