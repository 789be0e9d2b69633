/*
 * Routes several unrelated callbacks to one stored target object, casting it to the type each
 * callback needs. Task success, failure and cancel each count down a one-shot latch, network
 * results go to a response handler, and client events go to an event logger. Log calls pick a
 * logger channel by level and by argument count. Drawer menu picks open screens, and the book and
 * audio items show a loaded interstitial ad instead of opening their screen directly. A target of
 * the wrong type fails with ClassCastException at the cast.
 */
package app.analytics;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import app.callbacks.ActivityLaunchTask;
import app.callbacks.MainAdCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import com.lantanix.aldhikr.walduea.albadr.AboutActivity;
import com.lantanix.aldhikr.walduea.albadr.AudioPlayerActivity;
import com.lantanix.aldhikr.walduea.albadr.Book_Pdf;
import com.lantanix.aldhikr.walduea.albadr.MainActivity;
import com.lantanix.aldhikr.walduea.albadr.Our_Services_ADS;
import com.lantanix.aldhikr.walduea.albadr.PrivacyPolicy;
import com.lantanix.aldhikr.walduea.albadr.R;
import com.google.android.material.navigation.NavigationListeners;
import com.google.android.material.navigation.NavigationView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public final class NavigationListener implements NetworkCallback, EventListener, OnSuccessListener, OnFailureListener, OnCanceledListener, MenuBuilder.Callback {
    /**
     * Holds a CountDownLatch, ResponseHandler, EventLogger, ConfigStore or NavigationView,
     * depending on use, and it is never reassigned after construction.
     */
    public final Object target;

    /**
     * The int only selects this overload. The latch starts at 1, so the first of onSuccess,
     * onFailure or onCanceled releases any waiter, and later calls leave it at 0.
     */
    public NavigationListener(int unused) {
        this.target = new CountDownLatch(1);
    }

    @Override
    public final void onNetworkResult(String name, int status, Throwable error, byte[] body, Map headers) {
        ((ResponseHandler) this.target).handleResponse(name, status, error, body, headers);
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params) {
        // Only events without an origin may be logged from here
        if (!TextUtils.isEmpty(origin)) {
            throw new IllegalStateException("Unexpected call on client side");
        }
        EventLogger logger = (EventLogger) this.target;
        logger.getClock().getClass();
        // TextUtils.isEmpty treats a null origin as empty. Each accepted event is recorded under
        // the origin "auto" and stamped with System.currentTimeMillis().
        logger.logEvent("auto", name, params, true, true, System.currentTimeMillis());
    }

    /**
     * onCanceled, onFailure and onSuccess all count down the same latch, so any of the three
     * outcomes counts as completion.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Picks a channel from LogLevelMap.INDEX[level - 1], so level is 1-based, and a level of 0
     * throws NullPointerException through throw null before any lookup. Index results 1 to 4
     * choose debug, error, warning and verbose, and any other result falls to info.
     */
    public final void log(int level, String message, List args, boolean monitored, boolean plain) {
        LogChannel channel;
        int[] order = LogLevelMap.INDEX;
        if (level == 0) {
            throw null;
        }
        switch (order[level - 1]) {
            case 1:
                channel = ((ConfigStore) this.target).getLogger().debug;
                break;
            case 2:
                Logger logger = ((ConfigStore) this.target).getLogger();
                // For both error and warning, monitored takes precedence over plain:
                // monitored=true gives the Monitored channel; otherwise plain=false gives
                // NotMonitored and plain=true gives the unsuffixed channel.
                channel = monitored ? logger.errorMonitored : !plain ? logger.errorNotMonitored : logger.error;
                break;
            case 3:
                Logger warnLogger = ((ConfigStore) this.target).getLogger();
                channel = monitored ? warnLogger.warningMonitored : !plain ? warnLogger.warningNotMonitored : warnLogger.warning;
                break;
            case 4:
                channel = ((ConfigStore) this.target).getLogger().verbose;
                break;
            default:
                channel = ((ConfigStore) this.target).getLogger().info;
                break;
        }
        // The argument count picks the channel call: one arg goes to logValue with the value
        // before the message, two go to logPair and three go to logTriple. Zero args, or more than
        // three, log only the message and drop the args, so four args print just the message.
        int size = args.size();
        if (size == 1) {
            channel.logValue(args.get(0), message);
        } else if (size != 2) {
            if (size != 3) {
                channel.log(message);
            } else {
                channel.logTriple(message, args.get(0), args.get(1), args.get(2));
            }
        } else {
            channel.logPair(args.get(0), args.get(1), message);
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Looks up the view's item-selected listener and casts it to MainAdCallback. Returns false
     * only when no listener is set, and true otherwise, even for item ids that match no case and
     * so do nothing.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder optionsMenu, MenuItem menuItem) {
        NavigationView.OnNavigationItemSelectedListener listener = NavigationListeners.of((NavigationView) this.target);
        boolean handled = false;
        if (listener != null) {
            MainActivity activity = ((MainAdCallback) listener).activity;

            switch (menuItem.getItemId()) {
                case R.id.nav_home:
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.home), Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                    activity.drawerLayout.closeDrawers();
                    break;
                case R.id.nav_book:
                    // With no interstitial ad loaded, the book screen opens at once and a new ad
                    // load starts. With an ad loaded, only the ad is shown, with
                    // ActivityLaunchTask(activity, 0) as its full-screen callback, and no activity
                    // is started here.
                    if (MainActivity.interstitialAd == null) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.app_name), Toast.LENGTH_SHORT).show();
                        activity.startActivity(new Intent(activity, Book_Pdf.class));
                        MainActivity.loadInterstitialAd(activity.getApplicationContext());
                    } else {
                        MainActivity.interstitialAd.setFullScreenContentCallback(new ActivityLaunchTask(activity, 0));
                        MainActivity.interstitialAd.show(activity);
                    }
                    activity.drawerLayout.closeDrawers();
                    break;
                case R.id.nav_audio:
                    // Same pattern as the book item, but it opens AudioPlayerActivity and passes 1
                    // instead of 0 to ActivityLaunchTask.
                    if (MainActivity.interstitialAd == null) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.audio_tilte), Toast.LENGTH_SHORT).show();
                        activity.startActivity(new Intent(activity, AudioPlayerActivity.class));
                        MainActivity.loadInterstitialAd(activity.getApplicationContext());
                    } else {
                        MainActivity.interstitialAd.setFullScreenContentCallback(new ActivityLaunchTask(activity, 1));
                        MainActivity.interstitialAd.show(activity);
                    }
                    activity.drawerLayout.closeDrawers();
                    break;
                // The about, services and privacy items each toast their title, start their screen
                // and close the drawer.
                case R.id.nav_aboutus:
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.about_us_name), Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity.getApplicationContext(), AboutActivity.class));
                    activity.drawerLayout.closeDrawers();
                    break;
                case R.id.nav_our_servies:
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.our_services_name), Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity.getApplicationContext(), Our_Services_ADS.class));
                    activity.drawerLayout.closeDrawers();
                    break;


                // drawerLayout.closeDrawers() is not called on this path or the next one. With no try here, a
                // missing handler for ACTION_VIEW surfaces as ActivityNotFoundException.
                case R.id.nav_rate_us_2: {
                    String shareUrl = activity.getString(R.string.share_url);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(shareUrl));
                    activity.startActivity(intent);
                    break;
                }
                case R.id.nav_anther: {
                    String storeUrl = activity.getString(R.string.store_url);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(storeUrl));
                    activity.startActivity(intent);
                    break;
                }

                case R.id.nav_Policy:
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.privacyPolicy), Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity.getApplicationContext(), PrivacyPolicy.class));
                    activity.drawerLayout.closeDrawers();
                    break;
                case R.id.nav_share2:
                    // Any exception from building or launching the chooser is swallowed, so
                    // drawerLayout.closeDrawers() still runs.
                    try {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_subject));
                        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_url));
                        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_using)));
                    } catch (Exception ignored) {
                    }
                    activity.drawerLayout.closeDrawers();
                    break;


            }
            handled = true;
        }
        return handled;
    }

    /**
     * Does nothing on menu mode changes.
     */
    @Override
    public final void onMenuModeChange(MenuBuilder optionsMenu) {
    }

    /**
     * Used for every target other than the latch; the target's type must match the callbacks later
     * invoked on it.
     */
    public NavigationListener(Object target) {
        this.target = target;
    }
}
