package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

/** Stand-in for the ads SDK's loaded app-open ad: content holds its callback, show(activity) shows it. */
public final class AppOpenAdImpl {
    public final Content content = new Content();

    public void show(Activity activity) {
        content.show();
    }

    /** A full-screen ad's content callback; showing reports shown, then dismissed, on the main thread. */
    public static final class Content {
        public FullScreenContentCallback callback;

        public void show() {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (callback != null) {
                    callback.onAdShowedFullScreenContent();
                    callback.onAdDismissedFullScreenContent();
                }
            });
        }
    }
}
