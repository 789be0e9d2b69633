package com.lantanix.aldhikr.walduea.albadr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.callbacks.CardAdapter;
import app.callbacks.DeferredActionTask;
import app.callbacks.MainAdAction;
import app.callbacks.MainAdCallback;
import app.callbacks.MenuViewHolder;
import com.google.android.gms.ads.AdError;
import com.google.android.ump.FormError;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set by home(), or in the first test from the splash's home intent; every helper below reads
     * it.
     */
    private MainActivity main;

    @Before
    public void noAd() {
        // Clears an ad left by an earlier test, which would otherwise delay every click.
        MainActivity.interstitialAd = null;
    }

    @Test
    public void homeFromTheStartShowsToolbarCardsBannerAndPushPrompt() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        idle(1000);
        // Only create() runs first, so the container can be checked before start and layout.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).create();
        main = home.get();
        assertEquals(0, main.adViewContainer.getChildCount());
        home.start().postCreate(null).resume().visible();
        // After resume, visible and this idle, the banner is attached.
        idle(0);
        assertSame(main.bannerAdView, main.adViewContainer.getChildAt(0));
        // A further global layout must not attach a second banner, hence the count check.
        main.adViewContainer.getViewTreeObserver().dispatchOnGlobalLayout();
        assertSame(main.bannerAdView, main.adViewContainer.getChildAt(0));
        assertEquals(1, main.adViewContainer.getChildCount());

        assertTrue(main.toolbar.getNavigationIcon() instanceof DrawerArrowDrawable);
        assertEquals(main.getString(R.string.drawer_open), main.toolbar.getNavigationContentDescription());
        // Expected key text and image per card position, in adapter order.
        String[] keys = {"rate", "book", "audio", "store", "other", "share"};
        int[] images = {R.drawable.act1, R.drawable.act2, R.drawable.act3, R.drawable.act4, R.drawable.act5, R.drawable.act6};
        assertEquals(6, main.recyclerView.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            MenuViewHolder card = card(i);
            assertEquals(keys[i], card.isoView.getText().toString());
            assertFalse(card.nameView.getText().toString().isEmpty());
            // getCreatedFromResId ties each drawable to the resource it was loaded from.
            assertEquals(images[i], shadowOf(card.imageView.getDrawable()).getCreatedFromResId());
        }
        // Without the POST_NOTIFICATIONS grant the app logs accepted: false; a new home built
        // after granting logs true.
        assertEquals("accepted: false", lastLog("Notifications"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        home();
        assertEquals("accepted: true", lastLog("Notifications"));
    }

    @Test
    public void consentFormShownWhileUnknownAndReloadedUntilAnswered() {
        home();
        // The consent information keeps its status in these preferences, which the test rewrites
        // directly.
        SharedPreferences store = main.consentInformation.store.preferences;
        assertTrue(main.consentInformation.infoUpdated);
        assertEquals(3, store.getInt("consent_status", 0));
        // Three reload paths: the form's load failure, and dismissal through MainAdAction with 0
        // and with 1.
        Runnable[] reloads = {() -> new MainAdCallback(main).onConsentFormLoadFailure(new FormError()),
                () -> new MainAdAction(main, 0).onConsentFormDismissed(), () -> new MainAdAction(main, 1).onConsentFormDismissed()};
        for (Runnable reload : reloads) {
            // commit() writes synchronously, so each reload starts from status 0 and must bring it
            // back to 3.
            store.edit().putInt("consent_status", 0).commit();
            reload.run();
            idle(0);
            assertEquals(3, store.getInt("consent_status", 0));
        }
        // With a stored status of 1, loading the form leaves it at 1.
        store.edit().putInt("consent_status", 1).commit();
        main.loadConsentForm();
        idle(0);
        assertEquals(1, store.getInt("consent_status", 0));
    }

    @Test
    public void cardsOpenTheirTargetsWithoutAnAd() {
        home();
        clickCard(1);
        assertOpened(Book_Pdf.class);
        // Book opens with an app_name toast; after the idle an interstitial is held.
        assertEquals(main.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
        idle(0);
        assertNotNull(MainActivity.interstitialAd);
        // Cleared again so the next cards open at once.
        MainActivity.interstitialAd = null;
        clickCard(2);
        assertOpened(AudioPlayerActivity.class);
        assertEquals(main.getString(R.string.audio_tilte), ShadowToast.getTextOfLatestToast());
        clickCard(3);
        assertOpened(Our_Services_ADS.class);
        clickCard(4);
        assertView(R.string.store_url);
        clickCard(0);
        // No activity resolves the share_url view intent, so the card only toasts and starts
        // nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("No app to handle this action", ShadowToast.getTextOfLatestToast());
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers a browser for exactly that intent, after which card 0 opens it.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(main.getString(R.string.share_url))), browser);
        clickCard(0);
        assertView(R.string.share_url);
        clickCard(5);
        assertShare();
    }

    @Test
    public void cardsShowALoadedAdFirst() {
        home();
        // After the idle, an interstitial is held.
        MainActivity.loadInterstitialAd(main);
        idle(0);
        Class<?>[] screens = {Book_Pdf.class, AudioPlayerActivity.class};
        for (int i = 0; i < 2; i++) {
            clickCard(i + 1);
            // With an ad held, the click only shows it; the idle runs its dismissal, which opens
            // the screen.
            assertNull(shadowOf(main).getNextStartedActivity());
            idle(0);
            assertOpened(screens[i]);
        }
        // Fails a deferred action's show directly: the app logs under TAG and opens nothing.
        new DeferredActionTask((CardAdapter) main.recyclerView.getAdapter(), card(1), 0).onAdFailedToShowFullScreenContent(new AdError());
        assertEquals("The ad failed to show.", lastLog("TAG"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void drawerItemsOpenTheirTargets() {
        home();
        Menu menu = main.navigationView.getMenu();
        int[] ids = {R.id.nav_home, R.id.nav_book, R.id.nav_audio, R.id.nav_aboutus, R.id.nav_our_servies, R.id.nav_Policy};
        Class<?>[] screens = {MainActivity.class, Book_Pdf.class, AudioPlayerActivity.class, AboutActivity.class, Our_Services_ADS.class, PrivacyPolicy.class};
        for (int i = 0; i < ids.length; i++) {
            MainActivity.interstitialAd = null;
            // Opened without animation, so the drawer is already open when the item runs.
            main.drawerLayout.openDrawer(Gravity.START, false);
            assertTrue(menu.performIdentifierAction(ids[i], 0));
            assertOpened(screens[i]);
            // These items close the drawer; settled() lets the close finish before reading the
            // state.
            assertFalse(settled());
        }
        // nav_rate_us_2 opens share_url and nav_anther opens store_url, and both leave the drawer
        // open.
        for (int i = 0; i < 2; i++) {
            main.drawerLayout.openDrawer(Gravity.START, false);
            menu.performIdentifierAction(i == 0 ? R.id.nav_rate_us_2 : R.id.nav_anther, 0);
            assertView(i == 0 ? R.string.share_url : R.string.store_url);
            assertTrue(settled());
        }
        // The drawer is still open from the loop above, so share starts from an open drawer and
        // closes it.
        menu.performIdentifierAction(R.id.nav_share2, 0);
        assertShare();
        assertFalse(settled());

        MainActivity.loadInterstitialAd(main);
        idle(0);
        // Book and audio from the drawer also wait for the loaded ad's dismissal.
        for (int i = 1; i < 3; i++) {
            menu.performIdentifierAction(ids[i], 0);
            assertNull(shadowOf(main).getNextStartedActivity());
            idle(0);
            assertOpened(screens[i]);
        }
    }

    @Test
    public void optionsMenuOpensItsTargets() {
        home();
        assertNotNull(main.toolbar.getMenu().findItem(R.id.nav_share));
        shadowOf(main).clickMenuItem(R.id.nav_ors);
        assertOpened(Our_Services_ADS.class);
        shadowOf(main).clickMenuItem(R.id.nav_about);
        assertOpened(AboutActivity.class);
        shadowOf(main).clickMenuItem(R.id.nav_rate_us);
        assertView(R.string.share_url);
        assertTrue(shadowOf(main).clickMenuItem(R.id.nav_share));
        assertShare();
    }

    @Test
    public void backAsksBeforeClosing() {
        home();
        // Negative first: it leaves the activity alive for the positive round, which finishes it.
        for (int button : new int[] {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            main.onBackPressed();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(main.getString(R.string.close_app), shadowOf(dialog).getTitle());
            assertEquals(main.getString(R.string.alert_message), shadowOf(dialog).getMessage());
            dialog.getButton(button).performClick();
            idle(0);
            assertFalse(dialog.isShowing());
            assertEquals(button == DialogInterface.BUTTON_POSITIVE, main.isFinishing());
        }
    }

    private void home() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
    }

    /** Drives the drawer's settling frames (no drawing here) and tells whether it is open. */
    private boolean settled() {
        // 60 frames of 16 ms give the drawer about 960 ms to finish moving.
        for (int i = 0; i < 60; i++) {
            idle(16);
            main.drawerLayout.computeScroll();
        }
        return main.drawerLayout.isDrawerOpen(Gravity.START);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private MenuViewHolder card(int position) {
        // Gives null for a position that is not laid out, and clickCard would then throw.
        return (MenuViewHolder) main.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private void clickCard(int position) {
        assertTrue(card(position).cardView.performClick());
    }

    private void assertOpened(Class<?> screen) {
        // Takes the intent off the queue, so each started screen is checked once.
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private void assertView(int url) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(main.getString(url), intent.getDataString());
    }

    private void assertShare() {
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(main.getString(R.string.share_url), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private static String lastLog(String tag) {
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // The newest entry for the tag; with none logged, this throws.
        return logs.get(logs.size() - 1).msg;
    }
}
