package com.lantanix.aldhikr.walduea.albadr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.callbacks.AppOpenAdManager;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    App app;
    AppOpenAdManager manager;

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
        manager = app.appOpenAdManager;
    }

    /** Launches the manifest's launcher entry as Android does. */
    ActivityController<ActivitySplash> launch() {
        // Fails if the manifest's launcher entry is no longer ActivitySplash.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ActivitySplash.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ActivitySplash.class, intent).setup();
    }

    static void idle(long ms) {
        // Runs every main-looper task that falls due within ms, including tasks posted during the
        // wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void firstLaunchShowsSplashForItsTimerThenHomeAndLoadsAnAppOpenAd() {
        ActivitySplash splash = launch().get();
        // The splash timer fires between 450 and 550 ms; peek leaves the intent queued for the
        // next check.
        idle(450);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idle(100);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(ShadowToast.showedToast("onAdShowedFullScreenContent"));
        // The ad load was posted, so 10 ms more delivers it.
        idle(10);
        assertNotNull(manager.ad);
        assertFalse(manager.isLoading);
    }

    @Test
    public void secondLaunchShowsTheLoadedAdFirstAndItsDismissalOpensHome() {
        ActivitySplash first = launch().get();
        idle(600);
        // Takes the first home intent off the queue so the checks below see only what the second
        // splash starts.
        shadowOf(first).getNextStartedActivity();
        ActivitySplash splash = launch().get();
        idle(450);
        assertFalse(ShadowToast.showedToast("onAdShowedFullScreenContent"));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idle(60);
        assertTrue(ShadowToast.showedToast("onAdShowedFullScreenContent"));
        assertTrue(ShadowToast.showedToast("onAdDismissedFullScreenContent"));
        assertFalse(manager.isShowing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The shown ad is dropped and the next one fetched.
        assertNotNull(manager.ad);
    }

    @Test
    public void comingBackToTheForegroundShowsAReadyAd() {
        ActivityController<ActivitySplash> splash = launch();
        idle(600);
        splash.pause().stop();
        // App's count of started activities must reach 0 once the only activity stops.
        assertEquals(0, app.startedActivities);
        splash.start();
        // No idle is needed here: isShowing is already true before the posted callbacks run.
        assertTrue(manager.isShowing);
    }

    @Test
    public void managerGuardsAndFourHourFreshness() {
        ActivitySplash splash = launch().get();
        idle(600);
        boolean[] dismissed = {false};
        manager.isShowing = true;
        manager.showAdWithCallback(splash, () -> dismissed[0] = true);
        assertFalse(dismissed[0]);
        manager.isShowing = false;

        // A stale ad is not shown: the caller goes on at once and a fresh ad is fetched.
        Object stale = manager.ad;
        // 14400000 ms is four hours, so the ad is now just over four hours old.
        manager.loadTimeMillis -= 14400000L;
        manager.showAdWithCallback(splash, () -> dismissed[0] = true);
        assertTrue(dismissed[0]);
        assertFalse(manager.isShowing);
        assertTrue(manager.isLoading);
        idle(10);
        // Identity check: the stale ad object was replaced.
        assertFalse(stale == manager.ad);

        // A fresh ad is kept, and no load starts while one is running.
        manager.fetchAd(splash);
        assertFalse(manager.isLoading);
        // With the ad cleared and a load faked as running, the ad is still null after the idle, so
        // fetchAd started nothing.
        manager.ad = null;
        manager.isLoading = true;
        manager.fetchAd(splash);
        idle(10);
        assertNull(manager.ad);
    }
}
