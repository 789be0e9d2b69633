/*
 * Handles the notification buttons' broadcasts by finding the live player activity through its
 * static weak reference and calling its control methods. ACTION_PAUSE toggles between pause and
 * resume, and previous and next go to playPrevious and playNext. An unknown action does nothing.
 */
package com.lantanix.aldhikr.walduea.albadr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AudioPlayerService extends BroadcastReceiver {


    public AudioPlayerActivity activity;



    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // get() returns null once the activity has been collected, and a null reference is treated
        // the same way.
        activity = AudioPlayerActivity.activityRef != null ? (AudioPlayerActivity) AudioPlayerActivity.activityRef.get() : null;


        // Nothing to control once the activity is gone or destroyed (onDestroy nulls mediaPlayer).
        if (action != null && activity != null && activity.mediaPlayer != null) {
            switch (action) {
                case "com.lantanix.ad3iya.wa.adkar.hisn.al.muslim.ACTION_PAUSE":
                    if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
                        activity.pausePlayback();
                    } else {
                        activity.resumePlayback();
                    }
                    // Whichever branch ran has changed the playing state, so this rebuild shows
                    // the matching icon and fresh actions.
                    activity.updateNotification();
                    break;
                case "com.lantanix.ad3iya.wa.adkar.hisn.al.muslim.ACTION_PREVIOUS":
                    activity.playPrevious();
                    break;
                case "com.lantanix.ad3iya.wa.adkar.hisn.al.muslim.ACTION_NEXT":
                    activity.playNext();
                    break;
            }
        }
    }
}
