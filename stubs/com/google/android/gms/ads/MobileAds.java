package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for the ads SDK's entry point: initialization reports complete on the main thread. */
public final class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Completes without any network set-up, unlike the SDK.
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }
}
