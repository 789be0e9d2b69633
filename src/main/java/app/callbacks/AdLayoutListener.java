/*
 * Puts an adaptive anchored banner ad into a hosting screen once that screen's layout has been
 * measured. The type code picks the screen: 0 for the audio player, 1 for the PDF viewer, and any
 * other value for the main screen. Each branch calls getAndSet(true) on an atomic flag owned by
 * the host, so only the first layout pass that finds the flag false loads an ad, even though the
 * listener fires on every later layout. The audio player and main branches build the ad inline,
 * while the PDF branch hands off to the viewer's own loader.
 */
package app.callbacks;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lantanix.aldhikr.walduea.albadr.AudioPlayerActivity;
import com.lantanix.aldhikr.walduea.albadr.Book_Pdf;
import com.lantanix.aldhikr.walduea.albadr.MainActivity;
import com.lantanix.aldhikr.walduea.albadr.R;

public final class AdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int type;
    /**
     * Must be the activity class that matches type, because each branch casts it without checking.
     */
    public final AppCompatActivity host;

    public AdLayoutListener(AppCompatActivity host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onGlobalLayout() {
        // Switch based on the hosting screen
        switch (type) {
            case 0: {
                AudioPlayerActivity audioPlayer = (AudioPlayerActivity) host;
                // getAndSet returns the previous value, so false means this is the first pass.
                // Every later layout pass skips the block.
                if (!audioPlayer.ready.getAndSet(true)) {

                    // Initialize audio player ad
                    audioPlayer.bannerAdView = new AdView(audioPlayer);
                    audioPlayer.bannerAdView.setAdUnitId(audioPlayer.getString(R.string.banner_ad));

                    AdView bannerView = audioPlayer.bannerAdView;

                    // Calculate ad size
                    Display display = audioPlayer.getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);

                    float density = outMetrics.density;
                    // Container width is in pixels and is zero until the container has been laid
                    // out. In that case the full screen width is used instead.
                    float widthPixels = audioPlayer.adViewContainer.getWidth();
                    if (widthPixels == 0) {
                        widthPixels = outMetrics.widthPixels;
                    }
                    // The ad API takes width in dp. For example, 1080 px at density 2.75 gives
                    // 392.7, which the int cast truncates to 392 dp.
                    int adWidth = (int) (widthPixels / density);
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(audioPlayer, adWidth);

                    // Configure ad
                    bannerView.setAdSize(adSize);
                    // Cleared first so that the container holds only the newly created banner.
                    audioPlayer.adViewContainer.removeAllViews();
                    audioPlayer.adViewContainer.addView(audioPlayer.bannerAdView);

                    // Load ad request
                    AdRequest.Builder settings = new AdRequest.Builder();
                    // A default request with no extra options.
                    AdRequest adRequest = settings.build();
                    audioPlayer.bannerAdView.loadAd(adRequest);
                }
                break;
            }
            case 1: {
                Book_Pdf pdfViewer = (Book_Pdf) host;
                if (!pdfViewer.adRequested.getAndSet(true)) {
                    // The viewer's own method handles sizing and loading for this screen; the flag
                    // only prevents repeated calls.
                    pdfViewer.loadBannerAd();
                }
                break;
            }
            default: {
                MainActivity mainActivity = (MainActivity) host;
                // Uses the same one-time guard as the audio player branch, with the main screen's
                // own flag.
                if (!mainActivity.mobileAdsStarted.getAndSet(true)) {

                    // Initialize main activity ad
                    mainActivity.bannerAdView = new AdView(mainActivity);
                    mainActivity.bannerAdView.setAdUnitId(mainActivity.getString(R.string.banner_ad));

                    AdView adView = mainActivity.bannerAdView;

                    // Calculate ad size
                    Display display = mainActivity.getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);

                    float density = outMetrics.density;
                    float widthPixels = mainActivity.adViewContainer.getWidth();

                    // Fall back to the screen width while the container has no width yet
                    if (widthPixels == 0) {
                        widthPixels = outMetrics.widthPixels;
                    }

                    // Uses the same pixel-to-dp conversion as the audio player branch, based on
                    // whichever width was chosen above.
                    int adWidth = (int) (widthPixels / density);
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mainActivity, adWidth);

                    // Configure ad
                    adView.setAdSize(adSize);
                    mainActivity.adViewContainer.removeAllViews();
                    mainActivity.adViewContainer.addView(mainActivity.bannerAdView);

                    // Load ad request
                    AdRequest.Builder settings = new AdRequest.Builder();
                    AdRequest adRequest = settings.build();
                    mainActivity.bannerAdView.loadAd(adRequest);
                }
                break;
            }
        }
    }
}
