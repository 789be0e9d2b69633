/*
 * Defers a screen change from the main activity until an interstitial ad has closed, using the
 * index fixed at construction as the target. As a FullScreenContentCallback it receives the ad's
 * lifecycle events, and only the dismissal opens a screen. The next interstitial is requested
 * through MainActivity.loadInterstitialAd only after that screen has been started.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.lantanix.aldhikr.walduea.albadr.AudioPlayerActivity;
import com.lantanix.aldhikr.walduea.albadr.Book_Pdf;
import com.lantanix.aldhikr.walduea.albadr.MainActivity;
import com.lantanix.aldhikr.walduea.albadr.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * In onAdDismissedFullScreenContent, index 0 shows a toast and opens the book screen, and any other
 * index opens the audio player. Either way, another interstitial is then requested.
 */
public final class ActivityLaunchTask extends FullScreenContentCallback {
    public final int index;
    public final MainActivity activity;

    public ActivityLaunchTask(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (index) {
            case 0:
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.app_name), Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(activity, Book_Pdf.class));
                // Requested after the screen is started, so a later tap on the main screen may
                // find a newly loaded ad to show.
                MainActivity.loadInterstitialAd(activity.getApplicationContext());
                break;

            default:
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.audio_tilte), Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(activity, AudioPlayerActivity.class));
                MainActivity.loadInterstitialAd(activity.getApplicationContext());
                break;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError ignored) {
        switch (index) {
            case 0:
                Log.d("TAG", "The ad failed to show.");
                break;
            default:
                Log.d("TAG", "The ad failed to show.");
                break;
        }
    }
}
