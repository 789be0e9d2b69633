package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

/** Stand-in for the ads SDK's app-open loader: a() delivers a loaded ad on the main thread. */
public final class cc {
    final adload.LoadCallback callback;

    public cc(Context context, String adUnitId, AdRequest request, int format, adload.LoadCallback callback) {
        this.callback = callback;
    }

    public void a() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new tb()));
    }
}
