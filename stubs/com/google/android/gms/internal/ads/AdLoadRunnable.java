package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

/** Stand-in for the ads SDK's app-open load run off the main thread; the loader reports on the main thread. */
public final class AdLoadRunnable implements Runnable {
    final AppOpenAdLoader loader;

    public AdLoadRunnable(Context context, String adUnitId, AdRequest request, AdLoadCallback callback, int format, int attempt) {
        loader = new AppOpenAdLoader(context, adUnitId, request, format, callback);
    }

    @Override
    public void run() {
        loader.load();
    }
}
