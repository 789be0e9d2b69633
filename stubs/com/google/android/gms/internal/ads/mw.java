package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's mediation interstitial listener: b closed, l opened. */
public interface mw {
    void b();

    void l();
}
