/*
 * Handles the audio player's control buttons. The action code picks previous track, play/pause,
 * the repeat/shuffle mode cycle, or track-list visibility, and any other code plays the next
 * track. It reads and writes the activity's playback state directly. The shuffle and repeatOne
 * flags set here decide what PlaybackCompletionListener plays when a track ends, and each button
 * icon is updated in the same step so it matches the state.
 */
package app.callbacks;

import android.view.View;

import com.lantanix.aldhikr.walduea.albadr.AudioPlayerActivity;
import com.lantanix.aldhikr.walduea.albadr.R;

public final class AudioControlClickListener implements View.OnClickListener {
    public final int action;
    public final AudioPlayerActivity activity;

    public AudioControlClickListener(AudioPlayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.playPrevious();
                break;
            case 1:
                // Decided from the live player state, not a stored flag, so the button always does
                // the opposite of what is actually happening.
                if (activity.mediaPlayer.isPlaying()) {
                    activity.pausePlayback();
                } else {
                    activity.resumePlayback();
                }
                break;
            case 2:
                // Cycle from both off: repeat on, then shuffle on, then both off.
                if (activity.shuffle) {
                    activity.shuffle = false;
                    activity.repeatOne = false;
                    activity.shuffleRepeatButton.setImageResource(R.drawable.ic_repeat_off);
                } else if (activity.repeatOne) {
                    activity.shuffle = true;
                    activity.repeatOne = false;
                    activity.shuffleRepeatButton.setImageResource(R.drawable.ic_shuffle_on);
                } else {
                    // Reached only when both flags are false, so setting repeatOne alone is
                    // enough.
                    activity.repeatOne = true;
                    activity.shuffleRepeatButton.setImageResource(R.drawable.ic_repeat_on);
                }
                break;
            case 3:
                // The list and the two placeholder images are shown alternately. The button icon
                // changes to represent the view a second press would bring back.
                if (activity.audioListView.getVisibility() == View.VISIBLE) {
                    activity.audioListView.setVisibility(View.GONE);
                    activity.noDataImageView.setVisibility(View.VISIBLE);
                    activity.noDataImageView2.setVisibility(View.VISIBLE);
                    activity.toggleRecyclerViewButton.setImageResource(R.drawable.ic_menu);
                } else {
                    activity.audioListView.setVisibility(View.VISIBLE);
                    activity.noDataImageView.setVisibility(View.GONE);
                    activity.noDataImageView2.setVisibility(View.GONE);
                    activity.toggleRecyclerViewButton.setImageResource(R.drawable.ic_image);
                }
                break;
            default:
                activity.playNext();
                break;
        }
    }
}
