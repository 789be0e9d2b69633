/*
 * Home screen: onCreate requests the ad-consent status, registers a layout listener on the banner
 * container, sets up push notifications, attaches a navigation drawer to the toolbar, and fills a
 * RecyclerView with six cards. Consent results and drawer item selections both go to
 * MainAdCallback instances built with this activity, and loadConsentForm sends the consent form to
 * that class too. The interstitial ad is loaded through a static method and kept in a static field
 * shared by all instances. Back asks for confirmation before exiting, and the options menu opens
 * other screens, the store page or a share sheet.
 */
package com.lantanix.aldhikr.walduea.albadr;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.callbacks.AdLayoutListener;
import app.callbacks.CardAdapter;
import app.callbacks.CardItem;
import app.callbacks.DismissDialogListener;
import app.callbacks.ExitConfirmListener;
import app.callbacks.FirebaseComponentDispatcher;
import app.callbacks.MainAdCallback;
import app.callbacks.MainAdLoadCallback;
import app.callbacks.NotificationPermissionListener;

public class MainActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    /**
     * Fetched from UserMessagingPlatform in onCreate; it holds this app's consent state.
     */
    public ConsentInformation consentInformation;
    /**
     * Only pause, resume and destroy touch it here, each guarded for null, so it can stay unset.
     */
    public AdView bannerAdView;
    /**
     * Static, so it is shared by all instances of this activity and outlives any one of them.
     */
    public static InterstitialAd interstitialAd;
    public FrameLayout adViewContainer;
    public final AtomicBoolean mobileAdsStarted = new AtomicBoolean(false);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // إعداد الموافقة على الإعلانات
        consentInformation = UserMessagingPlatform.getConsentInformation(this);

        // The debug settings and the under-age flag are packed into the parameters of the consent
        // request below.
        ConsentDebugSettings.Builder debugSettingsBuilder = new ConsentDebugSettings.Builder(this);
        debugSettingsBuilder.setDebugGeography(1);
        ConsentDebugSettings debugSettings = debugSettingsBuilder.build();

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .setTagForUnderAgeOfConsent(false)
                .build();

        // Runs asynchronously; in the UMP signature the success listener comes before the failure
        // listener, so MainAdCallback gets success and FirebaseComponentDispatcher with selector 1
        // gets failure.
        consentInformation.requestConsentInfoUpdate(this, params, new MainAdCallback(this), new FirebaseComponentDispatcher(1));

        adViewContainer = findViewById(R.id.ad_view_container);

        // الـ OnGlobalLayoutListener للتأكد من اكتمال التخطيط
        ViewTreeObserver viewTreeObserver = adViewContainer.getViewTreeObserver();
        // Same listener class as in the book screen, but given selector value 2.
        viewTreeObserver.addOnGlobalLayoutListener(new AdLayoutListener(this, 2));


        // إعداد OneSignal
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        // The SDK is given a context first and then the app id from resources, before any prompt
        // is made.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.onesignal_app_id));
        OneSignal.promptForPushNotifications(false, null);
        // Two prompt calls are made; only this second one supplies a listener for the result.
        OneSignal.promptForPushNotifications(true, new NotificationPermissionListener());

        navigationView = findViewById(R.id.navview);
        drawerLayout = findViewById(R.id.drawer);
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // Links the drawer to the toolbar's navigation button; syncState after adding the listener
        // makes the icon match the drawer's current open or closed state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        // Lets the drawer take focus before its child views.
        drawerLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        // A separate MainAdCallback instance from the one given to the consent request; nothing in
        // this class shares state between them.
        navigationView.setNavigationItemSelectedListener(new MainAdCallback(this));

        // Each card carries a key string, a drawable and an Arabic label; the keys are what tell
        // cards apart apart from their position.
        ArrayList<CardItem> cardItemArrayList = new ArrayList<>();
        cardItemArrayList.add(new CardItem("rate", R.drawable.act1, "قيم التطبيق"));
        cardItemArrayList.add(new CardItem("book", R.drawable.act2, "مدينة الحب لا يسكنها العقلاب مكتوبة"));
        cardItemArrayList.add(new CardItem("audio", R.drawable.act3, "مدينة الحب لا يسكنها العقلاب بالصوت"));
        cardItemArrayList.add(new CardItem("store", R.drawable.act4, "المزيد من خدماتنا"));
        cardItemArrayList.add(new CardItem("other", R.drawable.act5, "تطبيقات ننصح بها"));
        cardItemArrayList.add(new CardItem("share", R.drawable.act6, "شارك التطبيق"));

        CardAdapter cardAdapter = new CardAdapter(cardItemArrayList);
        recyclerView = findViewById(R.id.recyclerview);
        // Declares that the list's own size does not change with its content, so item changes do
        // not re-measure the RecyclerView.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(cardAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    // تحميل نموذج الموافقة
    public final void loadConsentForm() {
        // Two separate MainAdCallback instances receive the load success and the load failure.
        UserMessagingPlatform.loadConsentForm(this, new MainAdCallback(this),
                new MainAdCallback(this));
    }

    /**
     * دالة لتحميل الإعلان البيني بشكل منفصل.
     */
    public static void loadInterstitialAd(Context context) {
        // Static, so callers need only a Context, used to resolve the ad unit id; each call builds
        // a fresh request and the result arrives asynchronously at MainAdLoadCallback.
        AdRequest.Builder adConfig = new AdRequest.Builder();
        AdRequest adRequest = adConfig.build();
        InterstitialAd.load(context, context.getString(R.string.Interstitial_ad), adRequest, new MainAdLoadCallback());
    }

    @Override
    public final void onBackPressed() {

        // Replaces the default back behaviour, so the activity closes only through
        // ExitConfirmListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);

        // Set the message show for the Alert time
        builder.setTitle(getString(R.string.close_app));
        builder.setMessage(getString(R.string.alert_message));

        // Set Cancelable false for when the user clicks on the outside the Dialog Box then it will remain show
        builder.setCancelable(false);

        // Set the positive button with yes name
        builder.setPositiveButton(getString(R.string.yes), new ExitConfirmListener(this));

        // Set the Negative button with No name
        builder.setNegativeButton(getString(R.string.no), new DismissDialogListener(1));

        // Create the Alert dialog
        AlertDialog alertDialog = builder.create();
        // Show the Alert Dialog box
        alertDialog.show();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        // Destroyed before super.onDestroy, only when a banner was set.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Same menu handling as the book screen, without the spinner toggle.
        if (id == R.id.nav_ors) {
            Intent intent = new Intent(this, Our_Services_ADS.class);
            startActivity(intent);
        } else if (id == R.id.nav_about) {
            Intent intent = new Intent(this, AboutActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_rate_us) {
            String appUrl = getResources().getString(R.string.share_url);
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(appUrl));
            startActivity(browserIntent);
        } else if (id == R.id.nav_share) {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
                String appUrl = getResources().getString(R.string.share_url);
                intent.putExtra(Intent.EXTRA_TEXT, appUrl);
                startActivity(Intent.createChooser(intent, getString(R.string.share_using)));
            } catch (Exception ignored) {}
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        // Paused before super.onPause, and resumed after super.onResume below.
        if (bannerAdView != null)
            bannerAdView.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAdView != null)
            bannerAdView.resume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
