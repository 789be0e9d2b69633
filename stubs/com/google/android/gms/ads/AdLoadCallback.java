package com.google.android.gms.ads;

/** Stand-in for the ads SDK's full-screen ad load callback. */
public abstract class AdLoadCallback {
    /**
     * Abstract here; the SDK's AdLoadCallback is generic and gives both methods empty bodies.
     */
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadAdError failure);
}
