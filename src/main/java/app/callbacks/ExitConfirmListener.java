/*
 * Holds the home activity so that the exit dialog's confirm button can end it along with the
 * activities below it.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.lantanix.aldhikr.walduea.albadr.MainActivity;

/**
 * Positive button of the home screen's exit dialog: closes every activity of the app.
 */
public final class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // finishAffinity closes this activity and those beneath it in the task that share its
        // affinity.
        activity.finishAffinity();
    }
}
