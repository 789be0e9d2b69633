/*
 * Runnable that refreshes the player's progress and notification, then reposts itself on
 * progressHandler every 1000 ms. A single post therefore starts a repeating loop. Mode 0 also
 * updates the current-time text, while other modes only move the seek bar.
 */
package app.callbacks;

import com.lantanix.aldhikr.walduea.albadr.AudioPlayerActivity;

public final class ProgressUpdater implements Runnable {
    public final int mode;
    public final AudioPlayerActivity activity;

    public ProgressUpdater(AudioPlayerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;

    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Skipped when no player exists or playback is paused, but the repost below still
                // runs, so the loop keeps ticking.
                if (activity.mediaPlayer != null && activity.isPlaying) {
                    // The position is in milliseconds and is used as the seek bar's progress
                    // value.
                    int currentPos = activity.mediaPlayer.getCurrentPosition();
                    activity.currentTimeTextView.setText(AudioPlayerActivity.formatTime(currentPos));
                    activity.audioSeekBar.setProgress(currentPos);
                    activity.updateNotification();
                }
                activity.progressHandler.postDelayed(this, 1000);
                break;
            // Any mode other than 0 moves the seek bar and notification without touching the time
            // text.
            default:
                if (activity.mediaPlayer != null && activity.isPlaying) {
                    activity.audioSeekBar.setProgress(activity.mediaPlayer.getCurrentPosition());
                    activity.updateNotification();
                }
                activity.progressHandler.postDelayed(this, 1000);
        }
    }
}
