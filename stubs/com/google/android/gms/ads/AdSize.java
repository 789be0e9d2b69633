package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for the ads SDK's banner size in dp: the given width, a plain 50 dp height. */
public final class AdSize {
    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Always 50 dp high; the SDK computes the height per device.
        return new AdSize(width, 50);
    }
}
