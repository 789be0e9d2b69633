package com.google.android.gms.ads;

/** Stand-in for the ads SDK's full-screen content callback. */
public abstract class FullScreenContentCallback {
    /**
     * Abstract here; in the SDK this method has an empty default body.
     */
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError failure);

    public void onAdShowedFullScreenContent() {
    }
}
