/*
 * Serves two callers through one FullScreenContentCallback: the card list, which opens a screen
 * only after its interstitial closes, and an ad-view adapter, which relays interstitial events to
 * a mediation listener. target and callback are typed Object and cast in each handler according to
 * kind, so the constructor used decides which casts hold. For the card kinds, every context comes
 * from the view holder's itemView, and the next interstitial is requested after the screen is
 * started.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.lantanix.aldhikr.walduea.albadr.AudioPlayerActivity;
import com.lantanix.aldhikr.walduea.albadr.Book_Pdf;
import com.lantanix.aldhikr.walduea.albadr.MainActivity;
import com.lantanix.aldhikr.walduea.albadr.R;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

/**
 * The card constructor opens the book screen (kind 0) or the audio screen (kind 1) from
 * onAdDismissedFullScreenContent. The adapter constructor fixes kind 2 and forwards the dismissal
 * and the showing to the mediation listener.
 */
public final class DeferredActionTask extends FullScreenContentCallback {
    public final int kind;
    /**
     * A ViewHolder for kinds 0 and 1, and an AbstractAdViewAdapter for kind 2.
     */
    public final Object target;
    /**
     * A CardAdapter for kinds 0 and 1, and the MediationInterstitialListener that receives the
     * events for kind 2.
     */
    public final Object callback;
    public DeferredActionTask(AbstractAdViewAdapter target, MediationInterstitialListener callback) {
        super();
        this.kind = 2;
        this.target = target;
        this.callback = callback;
    }

    /**
     * The roles are reversed here: callback holds the CardAdapter and target holds the view
     * holder. kind must be 0 or 1, because any other value reaches the listener cast in
     * onAdDismissedFullScreenContent.
     */
    public DeferredActionTask(CardAdapter host, ViewHolder holder, int kind) {
        super();
        this.kind = kind;
        this.callback = host;
        this.target = holder;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0:
                // Every step re-reads itemView.getContext(), and each read yields the view's same
                // context, which is used for the toast, the intent and the launch.
                Context toastContext = ((ViewHolder) target).itemView.getContext();
                String title = ((ViewHolder) target).itemView.getContext().getString(R.string.app_name);
                Toast.makeText(toastContext, title, Toast.LENGTH_SHORT).show();
                Context launcher = ((ViewHolder) target).itemView.getContext();
                Context origin = ((ViewHolder) target).itemView.getContext();
                // The launch goes through a plain Context; NavigationClickListener casts this same
                // context to Activity before showing the ad.
                launcher.startActivity(new Intent(origin, Book_Pdf.class));
                MainActivity.loadInterstitialAd(((ViewHolder) target).itemView.getContext());
                break;

            case 1:
                // Reuses the locals declared in case 0, since Java scopes them to the whole switch
                // block; each one is assigned afresh here.
                toastContext = ((ViewHolder) target).itemView.getContext();
                title = ((ViewHolder) target).itemView.getContext().getString(R.string.audio_tilte);
                Toast.makeText(toastContext, title, Toast.LENGTH_SHORT).show();
                launcher = ((ViewHolder) target).itemView.getContext();
                origin = ((ViewHolder) target).itemView.getContext();
                launcher.startActivity(new Intent(origin, AudioPlayerActivity.class));
                MainActivity.loadInterstitialAd(((ViewHolder) target).itemView.getContext());
                break;

            // Kind 2 reports the closed interstitial to the mediation listener; kinds 0 and 1
            // never reach this branch.
            default:
                ((MediationInterstitialListener) callback).onAdClosed();
        }

    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError ignored) {
        // Kind 2 ignores the failure, so its mediation listener gets no close call when the ad
        // fails to show.
        switch (kind) {
            case 0:
                Log.d("TAG", "The ad failed to show.");
                break;
            case 1:
                Log.d("TAG", "The ad failed to show.");
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Only kind 2 forwards the showing to the listener.
        switch (kind) {
            case 2:
                ((MediationInterstitialListener) callback).onAdOpened();
                break;
            default:
                break;
        }
    }
}
