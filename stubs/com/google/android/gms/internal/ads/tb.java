package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.d_2;

/** Stand-in for the ads SDK's loaded app-open ad: b holds its content callback, b(activity) shows it. */
public final class tb {
    public final Content b = new Content();

    public void b(Activity activity) {
        b.show();
    }

    /** A full-screen ad's content callback; showing reports shown, then dismissed, on the main thread. */
    public static final class Content {
        public d_2 r;

        public void show() {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (r != null) {
                    r.t();
                    r.r();
                }
            });
        }
    }
}
