/*
 * Seeks the activity's media player whenever the user drags the seek bar. Touch start and stop are
 * ignored.
 */
package app.callbacks;

import android.widget.SeekBar;

import com.lantanix.aldhikr.walduea.albadr.AudioPlayerActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioPlayerActivity activity;

    public SeekBarListener(AudioPlayerActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user changes seek. Programmatic setProgress calls, such as ProgressUpdater's,
        // arrive with fromUser false and are ignored.
        if (fromUser) {
            activity.mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

}
