/*
 * Handles a tap on one card in the card list, choosing the action by the card item's title. When
 * an interstitial is loaded, the audio and book cards show it and leave the screen change to a
 * DeferredActionTask that runs when the ad closes. With no ad loaded, those cards show a toast,
 * open the screen at once and request a new interstitial. The other cards open store_url or
 * share_url links, share a link, or open the in-app services screen, all using the tapped holder's
 * itemView context.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.lantanix.aldhikr.walduea.albadr.AudioPlayerActivity;
import com.lantanix.aldhikr.walduea.albadr.Book_Pdf;
import com.lantanix.aldhikr.walduea.albadr.MainActivity;
import com.lantanix.aldhikr.walduea.albadr.Our_Services_ADS;
import com.lantanix.aldhikr.walduea.albadr.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class NavigationClickListener implements View.OnClickListener {
    public final CardItem item;
    public final ViewHolder holder;
    public final CardAdapter host;
    public NavigationClickListener(CardAdapter host, CardItem item, ViewHolder holder) {
        this.host = host;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View ignored) {
        String url;
        Intent intent;
        // A switch on a String compares with equals, so a null title throws NullPointerException
        // and a title matching no case does nothing.
        switch (item.title) {
            case "audio":
                if (MainActivity.interstitialAd != null) {

                    // The cast requires the card's view to sit in an Activity, since show() takes
                    // one.
                    Activity hostActivity = (Activity)holder.itemView.getContext();
                    MainActivity.interstitialAd.show(hostActivity);
                        // The kind-1 DeferredActionTask opens the audio screen and requests the
                        // next ad once the interstitial closes.
                        MainActivity.interstitialAd.setFullScreenContentCallback(new DeferredActionTask(host, holder, 1));

                } else {
                    Context toastContext = holder.itemView.getContext();
                    String audioTitle = holder.itemView.getContext().getString(R.string.audio_tilte);
                    Toast.makeText(toastContext, audioTitle, Toast.LENGTH_SHORT).show();
                    Context audioLauncher = holder.itemView.getContext();
                    intent = new Intent(holder.itemView.getContext(), AudioPlayerActivity.class);
                    audioLauncher.startActivity(intent);
                    MainActivity.loadInterstitialAd(holder.itemView.getContext());
                }

                // return and break end onClick the same way here, because nothing follows the
                // switch.
                return;
            case "book":
                if (MainActivity.interstitialAd != null) {

                    Activity bookActivity = (Activity)holder.itemView.getContext();
                    MainActivity.interstitialAd.show(bookActivity);
                    MainActivity.interstitialAd.setFullScreenContentCallback(new DeferredActionTask(host, holder,0));
                    return;
                }

                Context bookToastContext = holder.itemView.getContext();
                String bookTitle = holder.itemView.getContext().getString(R.string.app_name);
                Toast.makeText(bookToastContext, bookTitle, Toast.LENGTH_SHORT).show();
                Context bookLauncher = holder.itemView.getContext();
                intent = new Intent(holder.itemView.getContext(), Book_Pdf.class);
                bookLauncher.startActivity(intent);
                MainActivity.loadInterstitialAd(holder.itemView.getContext());
                break;
            case "other":
                // The link comes from the store_url resource and opens in whatever app handles
                // ACTION_VIEW.
                url = holder.itemView.getContext().getString(R.string.store_url);
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                holder.itemView.getContext().startActivity(intent);
                break;
            case "rate":
                url = holder.itemView.getContext().getString(R.string.share_url);
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // resolveActivity returns null when no installed app can handle the intent, and
                // then a toast is shown instead of starting an activity that would throw
                // ActivityNotFoundException.
                if (intent.resolveActivity(holder.itemView.getContext().getPackageManager()) != null) {
                    holder.itemView.getContext().startActivity(intent);
                } else {
                    Toast.makeText(holder.itemView.getContext(), "No app to handle this action", Toast.LENGTH_SHORT).show();
                }

                break;
            case "share":
                url = holder.itemView.getContext().getString(R.string.share_url);
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, url);
                // createChooser wraps the send intent so the user picks the sharing app each time,
                // under the share_subject title.
                holder.itemView.getContext().startActivity(Intent.createChooser(intent, holder.itemView.getContext().getString(R.string.share_subject)));
                break;
            case "store":
                // Opens an in-app screen directly, with no ad and no toast.
                holder.itemView.getContext().startActivity(new Intent(holder.itemView.getContext(), Our_Services_ADS.class));
                return;
        }

    }
}
