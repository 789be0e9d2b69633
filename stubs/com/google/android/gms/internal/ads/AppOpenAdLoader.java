package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

/** Stand-in for the ads SDK's app-open loader: load() delivers a loaded ad on the main thread. */
public final class AppOpenAdLoader {
    final AdLoadCallback callback;

    public AppOpenAdLoader(Context context, String adUnitId, AdRequest request, int format, AdLoadCallback callback) {
        this.callback = callback;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new AppOpenAdImpl()));
    }
}
