/*
 * Robolectric tests for the flag readers, DeviceInfo, the pause and resume flow, ValueCache and
 * LongComparator. The core's worker is the main looper, so the test thread passes checkOnWorker,
 * and delayed tasks run only when idle moves the looper's clock forward.
 */
package app.analytics;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Looper;

import com.google.android.gms.internal.measurement.FlagValue;
import com.google.android.gms.internal.measurement.ParsedConfig;
import com.google.android.gms.internal.measurement.StoredConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new test instance for each method, so each test gets a fresh core.
     */
    private final MeasurementCore core = new MeasurementCore(app, Looper.getMainLooper());

    @After
    public void resetFlags() {
        // FlagValue.VALUES is static, so clearing it keeps one test's flags from reaching the
        // next.
        FlagValue.VALUES.clear();
    }

    @Test
    public void flagReadersReturnTheirFlagsValue() {
        FlagSource[] readers = {AdFlagReader.INSTANCE, AnalyticsFlagReader.INSTANCE, ConsentFlagReader.INSTANCE,
                ConsentFlagReaderAlt.INSTANCE, DebugFlagReader.INSTANCE, SessionFlagReader.INSTANCE};
        String[] names = {"measurement.ads", "measurement.enabled", "measurement.consent.checks",
                "measurement.consent.defaults", "measurement.session.resume_check", "measurement.sessions"};
        // Setting true and then false shows that each reader returns the live value of its own
        // key, not a fixed result.
        for (int i = 0; i < readers.length; i++) {
            FlagValue.VALUES.put(names[i], true);
            assertEquals(names[i], true, readers[i].read());
            FlagValue.VALUES.put(names[i], false);
            assertEquals(names[i], false, readers[i].read());
        }
        FlagValue.VALUES.put("measurement.label", "beta");
        assertEquals("beta", StringFlagReader.INSTANCE.read());
    }

    @Test
    public void deviceInfoGivesZoneOffsetAndLanguageCountry() {
        TimeZone zone = TimeZone.getDefault();
        Locale locale = Locale.getDefault();
        try {
            // Asia/Kolkata is five and a half hours ahead of UTC, so the expected offset is 330
            // minutes; "en-us" is the language and country lower-cased and joined with a hyphen.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
            Locale.setDefault(new Locale("EN", "US"));
            DeviceInfo info = new DeviceInfo(core);
            assertThrows(IllegalStateException.class, info::getLocale);
            info.initialize();
            assertEquals(330, info.getTimezoneOffset());
            assertEquals("en-us", info.getLocale());
        } finally {
            TimeZone.setDefault(zone);
            Locale.setDefault(locale);
        }
    }

    @Test
    public void resumeWithinTwoSecondsTakesBackThePause() {
        SessionTracker tracker = new SessionTracker(core);
        tracker.initialize();
        // Starting with the flag true lets the test see the resume clear it.
        core.prefs.pausedFlag.set(true);
        // The assertions treat kind 0 as a pause and kind 1 as a resume, with the time as the
        // second argument.
        new LifecycleTask(tracker, 1000, 0).run();
        idle(Duration.ofSeconds(1));
        new LifecycleTask(tracker, 2000, 1).run();
        // Five more seconds would run any pause task still pending, so the flag staying false
        // shows the resume withdrew it.
        idle(Duration.ofSeconds(5));
        assertFalse(core.prefs.pausedFlag.get());
        assertEquals(2000, tracker.sessionTimer.startTime);
        assertTrue(tracker.sessionState.lastForeground > 0);
    }

    @Test
    public void pauseLeftAloneMarksTheBackgroundAndTimesTheSessionOut() {
        // With sessions off and the resume check on, a resume after a short pause must not start a
        // session, so startTime stays 0.
        FlagValue.VALUES.put("measurement.sessions", false);
        FlagValue.VALUES.put("measurement.session.resume_check", true);
        SessionTracker tracker = new SessionTracker(core);
        tracker.initialize();
        new LifecycleTask(tracker, 1000, 0).run();
        // Two seconds without a resume let the PauseTask run and store the paused flag.
        idle(Duration.ofSeconds(2));
        assertTrue(core.prefs.pausedFlag.get());
        new LifecycleTask(tracker, 3000, 1).run();
        assertEquals(0, tracker.sessionTimer.startTime);

        new LifecycleTask(tracker, 4000, 0).run();
        // 31 minutes exceed the 30-minute SESSION_TIMEOUT, so a session becomes pending; the next
        // resume starts one at 5000 and clears the mark.
        idle(Duration.ofMinutes(31));
        assertTrue(tracker.sessionPending);
        new LifecycleTask(tracker, 5000, 1).run();
        assertEquals(5000, tracker.sessionTimer.startTime);
        assertFalse(tracker.sessionPending);
    }

    @Test
    public void valueCacheParsesStoredConfigsOnly() {
        core.config.configs.put("app", new StoredConfig(Collections.singletonMap("k", "v")));
        core.config.configs.put("blank", new StoredConfig(Collections.emptyMap()));
        ValueCache cache = new ValueCache(core.config);
        // A stored config is parsed into its values; an empty config and an unknown key both give
        // null, and an empty key throws.
        assertEquals("v", ((ParsedConfig) cache.get("app")).values.get("k"));
        assertNull(cache.get("blank"));
        assertNull(cache.get("none"));
        assertThrows(IllegalArgumentException.class, () -> cache.get(""));
    }

    @Test
    public void longComparatorOrdersLongs() {
        // The extremes and the duplicate check the ordering where a subtraction-based compare
        // would overflow.
        List<Long> values = new ArrayList<>(Arrays.asList(3L, -1L, Long.MAX_VALUE, 3L, Long.MIN_VALUE));
        values.sort(LongComparator.INSTANCE);
        assertEquals(Arrays.asList(Long.MIN_VALUE, -1L, 3L, 3L, Long.MAX_VALUE), values);
    }

    private static void idle(Duration duration) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
