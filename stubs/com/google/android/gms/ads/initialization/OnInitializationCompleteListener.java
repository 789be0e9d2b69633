package com.google.android.gms.ads.initialization;

/** Stand-in for the ads SDK's initialization listener. */
public interface OnInitializationCompleteListener {
    /**
     * The SDK's method takes an InitializationStatus.
     */
    void onInitializationComplete();
}
