package app.callbacks;

import android.media.MediaPlayer;

import com.lantanix.aldhikr.walduea.albadr.AudioPlayerActivity;

import java.util.Random;

/**
 * Chooses what plays after a track ends. repeatOne is checked first, so it wins when shuffle is
 * also set.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPlayerActivity activity;

    public PlaybackCompletionListener(AudioPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        int nextTrack;

        // Repeat mode: loop current song
        if (activity.repeatOne) {
            nextTrack = activity.currentAudioIndex;
        }
        // Shuffle mode: play random song
        else if (activity.shuffle) {
            Random random = new Random();
            // Index in [0, size), so the same track can come up again. An empty list makes nextInt
            // throw.
            nextTrack = random.nextInt(activity.audioFiles.size());
            activity.currentAudioIndex = nextTrack;
        }
        // Normal mode: simulate "next" button click
        else {
            activity.nextButton.performClick();
            return; // Let the click handler manage playback
        }

        // Play selected track
        activity.playTrack(nextTrack);
    }
}
