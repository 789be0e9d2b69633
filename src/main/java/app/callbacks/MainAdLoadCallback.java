/*
 * Writes the result of an interstitial load into MainActivity's static interstitialAd field: the
 * loaded ad on success and null on failure. The card click handlers read that field to decide
 * whether to show an ad before opening a screen.
 */
package app.callbacks;

import com.lantanix.aldhikr.walduea.albadr.MainActivity;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class MainAdLoadCallback extends AdLoadCallback {
    @Override
    public final void onAdFailedToLoad(LoadAdError ignored) {
        MainActivity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object interstitialAd) {
        MainActivity.interstitialAd = (InterstitialAd) interstitialAd;
    }
}
