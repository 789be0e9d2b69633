package app.callbacks;

import com.lantanix.aldhikr.walduea.albadr.MainActivity;

public final class MainAdLoadCallback extends adload.LoadCallback {
    @Override
    public final void onLoadFailed(adcore.LoadFailure ignored) {
        // With the static ad cleared, NavigationClickListener opens screens directly instead of
        // showing an ad.
        MainActivity.interstitialAd = null;
    }

    @Override
    public final void onLoaded(Object interstitialAd) {
        MainActivity.interstitialAd = (com.google.android.gms.ads.interstitial.InterstitialAd) interstitialAd;
    }
}
