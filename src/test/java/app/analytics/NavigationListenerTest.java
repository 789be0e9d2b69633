/*
 * Robolectric tests for NavigationListener built three ways: over a ConfigStore it writes log
 * lines, over an EventLogger it records events, and over a NavigationView it forwards menu
 * selections. ShadowLog captures the output by tag.
 */
package app.analytics;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.ContextThemeWrapper;

import com.google.android.material.navigation.NavigationView;
import com.lantanix.aldhikr.walduea.albadr.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NavigationListenerTest {
    private final MeasurementCore core = new MeasurementCore(RuntimeEnvironment.getApplication(), Looper.getMainLooper());

    @Test
    public void logPicksChannelAndArgumentForm() {
        NavigationListener listener = new NavigationListener(core.config);
        // Cleared after the listener is built, so only the calls below are counted.
        ShadowLog.clear();
        // The assertions require ERROR with (true, true) under the monitored tag, ERROR with
        // (false, true) under the plain tag, and WARN with (false, false) under the local tag.
        listener.log(Log.ERROR, "e", Collections.singletonList(1), true, true);
        listener.log(Log.WARN, "w", Arrays.asList(1, 2), false, false);
        listener.log(Log.ERROR, "p", Arrays.asList(1, 2, 3), false, true);
        // Debug with no values and verbose with four values both print the bare message; priority
        // 1 comes out at INFO, as LogLevelMap maps it.
        listener.log(Log.DEBUG, "d", Collections.emptyList(), false, false);
        listener.log(Log.VERBOSE, "v", Arrays.asList(1, 2, 3, 4), false, false);
        listener.log(1, "i", Collections.singletonList("x"), false, false);
        assertLog("Analytics.monitored", Log.ERROR, "e: 1");
        assertLog("Analytics.local", Log.WARN, "w: 1, 2");
        List<ShadowLog.LogItem> plain = ShadowLog.getLogsForTag("Analytics");
        String[] expected = {"p: 1, 2, 3", "d", "v", "i: x"};
        int[] levels = {Log.ERROR, Log.DEBUG, Log.VERBOSE, Log.INFO};
        assertEquals(expected.length, plain.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], plain.get(i).msg);
            assertEquals(levels[i], plain.get(i).type);
        }
        // Priority 0 must throw NullPointerException.
        assertThrows(NullPointerException.class, () -> listener.log(0, "z", Collections.emptyList(), false, false));
    }

    @Test
    public void onEventLogsOnlyWithoutOrigin() {
        EventLogger logger = new EventLogger(core);
        NavigationListener listener = new NavigationListener(logger);
        Bundle params = new Bundle();
        params.putString("screen", "home");
        // A null origin is stored as "auto"; a real origin makes onEvent throw, so only one event
        // is kept.
        listener.onEvent(null, "open", params);
        // Changing params after logging must not reach the stored event, which still reads "home".
        params.putString("screen", "changed");
        assertThrows(IllegalStateException.class, () -> listener.onEvent("app", "open", params));
        assertEquals(1, logger.events.size());
        Bundle event = logger.events.get(0);
        assertEquals("auto", event.getString("origin"));
        assertEquals("open", event.getString("name"));
        assertEquals("home", event.getBundle("params").getString("screen"));
        assertTrue(event.getLong("time") > 0);
    }

    @Test
    public void menuSelectionGoesToTheViewsListener() {
        NavigationView view = new NavigationView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        NavigationListener listener = new NavigationListener(view);
        // With no listener set, a selection returns false; once one is set, the same null call
        // throws ClassCastException.
        assertFalse(listener.onMenuItemSelected(null, null));
        view.setNavigationItemSelectedListener(item -> true);
        assertThrows(ClassCastException.class, () -> listener.onMenuItemSelected(null, null));
    }

    private static void assertLog(String tag, int level, String message) {
        // Requires exactly one line under the tag, with the given level and text.
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
        assertEquals(1, items.size());
        assertEquals(level, items.get(0).type);
        assertEquals(message, items.get(0).msg);
    }
}
