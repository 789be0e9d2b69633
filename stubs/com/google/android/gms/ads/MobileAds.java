package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the ads SDK's entry point: initialization reports complete on the main thread. */
public final class MobileAds {
    public static void initialize(Context context, startup.InitListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitialized);
    }
}
