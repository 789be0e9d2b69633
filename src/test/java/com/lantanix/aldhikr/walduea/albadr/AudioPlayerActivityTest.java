/*
 * Runs AudioPlayerActivity against a temporary folder of four empty mp3 files whose durations are
 * registered with ShadowMediaPlayer, so playback advances only as the tests move the main looper
 * clock. The folder path reaches the activity through the storage.bucket system property, which
 * setUp sets and tearDown puts back. Helpers open the activity, idle the looper, click, find rows
 * by adapter position and read drawable resource ids. The tests cover the list, playback controls,
 * repeat and shuffle, seeking, the notification and its actions, saved state, the banner and the
 * options menu.
 */
package com.lantanix.aldhikr.walduea.albadr;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    @Rule public final TemporaryFolder tmp = new TemporaryFolder();
    private String bucket;
    /**
     * Kept so tests can drive later lifecycle steps such as pause, stop and destroy on the
     * activity opened last.
     */
    private ActivityController<AudioPlayerActivity> controller;

    /** Sorted: 01 (1:2:05), 02 (1:05), 10 (2 s, new), "(Intro)" (1 s, no number). Three rows fit. */
    @Before
    public void setUp() throws Exception {
        // These statics outlive any single activity, so each test clears them rather than see
        // values left by an earlier test.
        AudioPlayerActivity.savedState = null;
        AudioPlayerActivity.activityRef = null;
        File dir = tmp.newFolder();
        String[] names = {"(Intro).mp3", "10 Tone C.mp3", "02 Tone B.mp3", "01 Tone A.mp3"};
        // Durations in ms pair by index with the names. 01 Tone A is 3725000 ms (1 h 2 min 5 s,
        // shown as 1:2:05), and 02 Tone B is 65000 ms (shown as 1:05).
        int[] durations = {1000, 2000, 65000, 3725000};
        for (int i = 0; i < names.length; i++) {
            File f = new File(dir, names[i]);
            f.createNewFile();
            // Index 1, 10 Tone C, is one day old and the rest are eight days old, so only it
            // counts as new.
            f.setLastModified(System.currentTimeMillis() - (i == 1 ? 1 : 8) * 86400000L);
            // Media info is keyed by the file's URI data source, which is how the player finds
            // these durations.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(f)), new ShadowMediaPlayer.MediaInfo(durations[i], 0));
        }
        // setProperty returns the earlier value, kept so tearDown can restore it, or clear the
        // property when there was none.
        bucket = System.setProperty("storage.bucket", dir.getPath());
    }

    @After
    public void tearDown() {
        if (bucket == null) System.clearProperty("storage.bucket"); else System.setProperty("storage.bucket", bucket);
    }

    private AudioPlayerActivity open() {
        controller = Robolectric.buildActivity(AudioPlayerActivity.class).setup();
        // Runs tasks posted during start-up so the list is bound before the test reads it.
        idle(0);
        return controller.get();
    }

    private static void idle(long ms) {
        // Moves the main looper clock. Zero just runs what is due now; larger values also advance
        // playback and the periodic updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void click(View v) {
        v.performClick();
        idle(0);
    }

    private static View row(AudioPlayerActivity a, int position) {
        // Returns null for a row that is not laid out, so rows beyond the three visible ones need
        // a scroll first.
        return a.audioListView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int res(ImageView v) {
        // Compares drawables by the resource id they were created from rather than by instance.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static int status(AudioPlayerActivity a, int position) {
        return shadowOf(row(a, position).findViewById(R.id.status_image).getBackground()).getCreatedFromResId();
    }

    /** The time text and seek bar show the player's position as of the last once-a-second update. */
    private static void assertFollowsPlayer(AudioPlayerActivity a) {
        int position = a.mediaPlayer.getCurrentPosition();
        String time = a.currentTimeTextView.getText().toString();
        // The text may lag by one update: at position 2400 it may show formatTime(2400) or
        // formatTime(1400), the value from a second earlier.
        assertTrue(time, time.equals(AudioPlayerActivity.formatTime(position)) || time.equals(AudioPlayerActivity.formatTime(position - 1000)));
        // The seek bar may likewise trail the player by under a second.
        assertEquals(position, a.audioSeekBar.getProgress(), 999);
    }

    private static void finishTrack(AudioPlayerActivity a) {
        // Waits out the remaining time plus 100 ms so completion is reached; for 02 Tone B from
        // the start that is 65100 ms.
        idle(a.mediaPlayer.getDuration() - a.mediaPlayer.getCurrentPosition() + 100);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsBucketSortedWithNewIcon() {
        AudioPlayerActivity a = open();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < a.audioListView.getChildCount(); i++) {
            View r = a.audioListView.getChildAt(i);
            // A trailing star marks a row whose new icon is visible.
            rows.append(text(r, R.id.audio_name)).append(r.findViewById(R.id.audio_icon).getVisibility() == View.VISIBLE ? "*," : ",");
        }
        // Only the three visible rows are children. The name without a leading number sorts after
        // the numbered ones, and only 10 Tone C carries the star.
        assertEquals("01 Tone A,02 Tone B,10 Tone C*,", rows.toString());
        // The fourth row exists only after scrolling, so it is read through its adapter position.
        a.audioListView.scrollToPosition(3);
        idle(0);
        assertEquals("(Intro)", text(row(a, 3), R.id.audio_name));
        assertEquals(View.GONE, row(a, 3).findViewById(R.id.audio_icon).getVisibility());
    }

    @Test
    public void tappingRowPlaysIt() {
        AudioPlayerActivity a = open();
        click(row(a, 0));
        // The name drops the .mp3 extension, the elapsed time starts at 0:00, and the seek bar's
        // maximum equals the duration in ms.
        assertEquals("01 Tone A 1:2:05 0:00 3725000", a.audioNameTextView.getText() + " " + a.durationTextView.getText()
                + " " + a.currentTimeTextView.getText() + " " + a.audioSeekBar.getMax());
        click(row(a, 1));
        assertEquals("02 Tone B 1:05", a.audioNameTextView.getText() + " " + a.durationTextView.getText());
        assertTrue(a.mediaPlayer.isPlaying() && a.audioNameTextView.isSelected());
        // The name is selected and set to marquee so a long title scrolls.
        assertEquals(android.text.TextUtils.TruncateAt.MARQUEE, a.audioNameTextView.getEllipsize());
        // Only the playing row shows ic_play2, and the status image of the previously played row
        // is hidden.
        assertEquals(R.drawable.ic_play2, status(a, 1));
        assertNotEquals(R.drawable.ic_play2, status(a, 2));
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.status_image).getVisibility());
    }

    @Test
    public void playPauseTogglesAndProgressFollowsPlayer() {
        AudioPlayerActivity a = open();
        click(row(a, 1));
        // Two simulated seconds advance the player by at least 2000 ms and trigger the
        // once-a-second updates.
        idle(2000);
        assertTrue(a.mediaPlayer.getCurrentPosition() >= 2000);
        assertFollowsPlayer(a);
        assertEquals(R.drawable.ic_pause, res(a.playButton));
        click(a.playButton);
        // While paused, advancing time leaves the position and the display unchanged, so they must
        // still agree.
        idle(2000);
        assertFalse(a.mediaPlayer.isPlaying());
        assertFollowsPlayer(a);
        assertEquals(R.drawable.ic_play, res(a.playButton));
        click(a.playButton);
        idle(2000);
        assertTrue(a.mediaPlayer.isPlaying());
        assertFollowsPlayer(a);
        assertEquals(R.drawable.ic_pause, res(a.playButton));
    }

    @Test
    public void nextAndPreviousWrapAndScroll() throws Exception {
        AudioPlayerActivity a = open();
        // Previous from the first track wraps to the last index, 3, and scrolls the list so that
        // row gets a view holder.
        click(a.previousButton);
        assertEquals("3 (Intro)", a.currentAudioIndex + " " + a.audioNameTextView.getText());
        assertNotNull(a.audioListView.findViewHolderForAdapterPosition(3));
        // Next from the last index wraps back to 0.
        click(a.nextButton);
        assertEquals("0 01 Tone A", a.currentAudioIndex + " " + a.audioNameTextView.getText());

        // The second activity gets a new, empty folder; open also replaces controller.
        System.setProperty("storage.bucket", tmp.newFolder().getPath());
        AudioPlayerActivity empty = open();
        click(empty.previousButton);
        // With no files, neither button moves the index from 0 or starts playback.
        click(empty.nextButton);
        assertEquals(0, empty.currentAudioIndex);
        assertFalse(empty.mediaPlayer.isPlaying());
    }

    @Test
    public void repeatShuffleCyclesAndDecidesWhatFollows() {
        AudioPlayerActivity a = open();
        // 10 Tone C lasts only 2000 ms, so finishing it takes little simulated time.
        click(row(a, 2));
        // The button cycles through repeat-one, shuffle and off, and each state has its own icon.
        click(a.shuffleRepeatButton);
        assertEquals(R.drawable.ic_repeat_on, res(a.shuffleRepeatButton));
        finishTrack(a);
        // With repeat-one on, the same index restarts from near its beginning.
        assertEquals(2, a.currentAudioIndex);
        assertTrue(a.mediaPlayer.isPlaying() && a.mediaPlayer.getCurrentPosition() < 1000);
        click(a.shuffleRepeatButton);
        assertEquals(R.drawable.ic_shuffle_on, res(a.shuffleRepeatButton));
        click(a.shuffleRepeatButton);
        assertEquals(R.drawable.ic_repeat_off, res(a.shuffleRepeatButton));
        assertFalse(a.shuffle || a.repeatOne);
        finishTrack(a);
        // With both modes off, the track after index 2 is index 3.
        assertEquals("3 (Intro)", a.currentAudioIndex + " " + a.audioNameTextView.getText());
        click(a.shuffleRepeatButton);
        // Two clicks from off pass through repeat-one into shuffle.
        click(a.shuffleRepeatButton);
        assertTrue(a.shuffle && !a.repeatOne);
        finishTrack(a);
        assertTrue(a.mediaPlayer.isPlaying());
        // The shuffled pick is not fixed, so only the match between the index and the displayed
        // name is checked.
        assertEquals(a.audioFiles.get(a.currentAudioIndex).fileName.replace(".mp3", ""), a.audioNameTextView.getText().toString());
    }

    @Test
    public void draggingSeekBarSeeksPlayer() {
        AudioPlayerActivity a = open();
        click(row(a, 1));
        // A programmatic setProgress is not treated as a user drag, so the player stays near its
        // start.
        a.audioSeekBar.setProgress(30000);
        idle(0);
        assertTrue(a.mediaPlayer.getCurrentPosition() < 1000);
        // The middle of the bar is about half of 65000 ms, so the expected progress lies between
        // 20000 and 45000.
        float x = a.audioSeekBar.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        a.audioSeekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        a.audioSeekBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1, 0));
        idle(0);
        assertTrue(a.audioSeekBar.getProgress() > 20000 && a.audioSeekBar.getProgress() < 45000);
        // Releasing the touch seeks the player to the bar's position, within a second.
        assertEquals(a.audioSeekBar.getProgress(), a.mediaPlayer.getCurrentPosition(), 999);
    }

    @Test
    public void listToggleSwapsListAndImages() {
        AudioPlayerActivity a = open();
        click(a.toggleRecyclerViewButton);
        assertEquals(View.GONE, a.audioListView.getVisibility());
        // Hiding the list shows both placeholder images, and the button icon becomes ic_menu.
        assertTrue(a.noDataImageView.getVisibility() == View.VISIBLE && a.noDataImageView2.getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.ic_menu, res(a.toggleRecyclerViewButton));
        click(a.toggleRecyclerViewButton);
        assertEquals(View.VISIBLE, a.audioListView.getVisibility());
        assertTrue(a.noDataImageView.getVisibility() == View.GONE && a.noDataImageView2.getVisibility() == View.GONE);
        assertEquals(R.drawable.ic_image, res(a.toggleRecyclerViewButton));
    }

    private Notification notification() {
        // Reads the notification posted with id 101, which is null once it is cancelled.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(101);
    }

    private String notificationText() {
        // Inflates the custom content view to read its title and artist fields; the artist field
        // carries elapsed and total time.
        View v = notification().contentView.apply(app, null);
        return text(v, R.id.notification_title) + " " + text(v, R.id.notification_artist);
    }

    @Test
    public void notificationShowsTrackAndControls() {
        AudioPlayerActivity a = open();
        click(row(a, 1));
        Notification n = notification();
        assertEquals("com.lantanix.ad3iya.wa.adkar.hisn.al.muslim.notification.channel.id", n.getChannelId());
        assertEquals("02 Tone B 0:00 / 1:05", notificationText());
        assertEquals("Previous Pause Next", n.actions[0].title + " " + n.actions[1].title + " " + n.actions[2].title);
        idle(2000);
        // After two simulated seconds, the elapsed time in the notification reads 0:02.
        assertEquals("02 Tone B 0:02 / 1:05", notificationText());
        controller.pause().stop().destroy();
        // Destroying the activity cancels the notification.
        assertNull(notification());
    }

    @Test
    public void notificationActionsReachPlayer() throws Exception {
        AudioPlayerActivity a = open();
        click(row(a, 1));
        // Action 1 toggles pause and play, action 0 goes to the previous track, and action 2 goes
        // to the next one.
        notification().actions[1].actionIntent.send();
        idle(0);
        assertFalse(a.mediaPlayer.isPlaying());
        notification().actions[1].actionIntent.send();
        idle(0);
        assertTrue(a.mediaPlayer.isPlaying());
        notification().actions[0].actionIntent.send();
        idle(0);
        assertEquals(0, a.currentAudioIndex);
        notification().actions[2].actionIntent.send();
        idle(0);
        assertEquals("1 02 Tone B", a.currentAudioIndex + " " + a.audioNameTextView.getText());
    }

    @Test
    public void notificationActionsAfterPlayerIsGoneAreIgnored() throws Exception {
        AudioPlayerActivity a = open();
        click(row(a, 1));
        Notification n = notification();
        // Actions are sent first while the destroyed activity is still referenced, then with
        // activityRef cleared. In neither case may they throw or post the notification again.
        controller.pause().stop().destroy();
        for (Notification.Action action : n.actions) action.actionIntent.send();
        idle(0);
        AudioPlayerActivity.activityRef = null;
        for (Notification.Action action : n.actions) action.actionIntent.send();
        idle(0);
        assertNull(notification());
    }

    @Test
    public void stateIsSavedAndRestored() {
        AudioPlayerActivity a = open();
        click(row(a, 1));
        // A second of simulated time lets the smooth scroll run; the saved list position is
        // expected to be 1.
        a.audioListView.smoothScrollToPosition(3);
        idle(1000);
        assertEquals(1, a.lastRecyclerPosition);
        // Pausing writes the track index and the list position into the activity's private
        // preferences.
        controller.pause();
        android.content.SharedPreferences prefs = a.getPreferences(Context.MODE_PRIVATE);
        assertEquals("1 1", prefs.getInt("currentAudioIndex", -1) + " " + prefs.getInt("lastPosRecyclerview", -1));
        controller.stop().destroy();
        // A new activity reads both values back.
        AudioPlayerActivity b = open();
        assertEquals("1 1", b.currentAudioIndex + " " + b.lastRecyclerPosition);
    }

    @Test
    public void bannerOnceAndOptionsMenu() {
        AudioPlayerActivity a = open();
        assertEquals(1, a.adViewContainer.getChildCount());
        AdView banner = a.bannerAdView;
        assertSame(banner, a.adViewContainer.getChildAt(0));
        // Another layout pass must not replace the banner or add a second one.
        a.adViewContainer.requestLayout();
        idle(100);
        assertSame(banner, a.bannerAdView);
        assertEquals(1, a.adViewContainer.getChildCount());

        // The menu items open the services and about screens, the store page from share_url, and a
        // share chooser whose inner intent carries that same URL.
        shadowOf(a).clickMenuItem(R.id.nav_ors);
        assertEquals(Our_Services_ADS.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        shadowOf(a).clickMenuItem(R.id.nav_about);
        assertEquals(AboutActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        shadowOf(a).clickMenuItem(R.id.nav_rate_us);
        assertEquals(a.getString(R.string.share_url), shadowOf(a).getNextStartedActivity().getDataString());
        shadowOf(a).clickMenuItem(R.id.nav_share);
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(a.getString(R.string.share_url), share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
