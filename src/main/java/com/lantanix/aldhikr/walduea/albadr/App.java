/*
 * Counts started activities to detect a return from the background, and remembers the last
 * activity started while no ad was showing. MobileAds is initialized before the ad manager is
 * built.
 */
package com.lantanix.aldhikr.walduea.albadr;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.MobileAds;

import app.callbacks.AppInitCallback;
import app.callbacks.AppOpenAdManager;

/**
 * Holds the app-open ad manager and the activity last started while no app-open ad was showing.
 * A ready app-open ad is shown when the app comes back to the foreground.
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks {
    public AppOpenAdManager appOpenAdManager;
    public Activity currentActivity;
    /**
     * Started minus stopped activities; 0 means none of the app's activities is visible.
     */
    public int startedActivities;

    @Override
    public final void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        MobileAds.initialize(this, new AppInitCallback());
        appOpenAdManager = new AppOpenAdManager(this);
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Back from the background: no started activity before this one, but one was seen.
        if (startedActivities++ == 0 && currentActivity != null) {
            // Example: moving between screens starts the new activity before the old one stops, so
            // the count goes 1, 2, 1 and never reaches 0; only leaving the app and returning does.
            AppOpenAdManager.showAdIfReady(appOpenAdManager, activity);
        }
        // Checked after the show call, so an activity started while the ad is showing is not
        // recorded as currentActivity.
        if (!AppOpenAdManager.isAdShowing(appOpenAdManager)) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
