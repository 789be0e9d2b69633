/*
 * Follows the app's start-up chain from the launcher intent. Each screen is built with the intent
 * that started it. The main looper then runs for a simulated second so timed or posted launches
 * fire, and the next started activity becomes the next screen. The chain ends at the first screen
 * that starts nothing or starts an intent with no explicit component, and that screen's card list
 * is printed.
 */
package com.lantanix.aldhikr.walduea.albadr;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of a start: launches the manifest's launcher activity as Android does, drives the
 * main looper and clock, and prints each screen reached and what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        while (intent != null && intent.getComponent() != null) {
            // Loads the target by name; asSubclass throws ClassCastException if it is not an
            // Activity.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("screen: " + type.getSimpleName() + " \"" + screen.getTitle() + "\"");
            // One second of simulated time lets delayed hand-offs from a start screen run before
            // the next intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            intent = shadowOf(screen).getNextStartedActivity();
        }
        RecyclerView cards = screen.findViewById(R.id.recyclerview);
        // The null check lets the chain end on a screen without the card list; only cards already
        // laid out are children, so only they are printed.
        for (int i = 0; cards != null && i < cards.getChildCount(); i++) {
            ViewGroup card = (ViewGroup) cards.getChildAt(i);
            System.out.println("card: " + text(card, R.id.country_iso) + " - " + text(card, R.id.country_name));
        }
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
