package com.google.android.gms.ads.mediation;

/** Stand-in for the ads SDK's mediation interstitial listener. */
public interface MediationInterstitialListener {
    void onAdClosed();

    void onAdOpened();
}
