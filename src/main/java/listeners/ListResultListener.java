/*
 * Walks the files of a storage listing. For each file it chains a metadata request and then a
 * download-URL request, and hands both results to an UploadSuccessListener for the player.
 */
package listeners;

import app.callbacks.UploadSuccessListener;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;
import com.lantanix.aldhikr.walduea.albadr.AudioPlayerActivity;

import java.util.Date;

/** Takes the bucket's listing and, for each item, its updated time and download URL to the player. */
public final class ListResultListener implements OnSuccessListener<ListResult> {
    public final AudioPlayerActivity activity;
    public final Date oneWeekAgo;

    /** kind 1 is the listing role, the only one used. */
    public ListResultListener(AudioPlayerActivity activity, int kind, Date oneWeekAgo) {
        this.activity = activity;
        this.oneWeekAgo = oneWeekAgo;
    }

    @Override
    public final void onSuccess(ListResult result) {
        for (StorageReference item : result.items) {
            // Each item's requests finish on their own, so listeners for different items may run
            // in any order; subfolder prefixes in the listing are not walked.
            item.getMetadata().addOnSuccessListener(metadata -> item.getDownloadUrl().addOnSuccessListener(
                    new UploadSuccessListener(activity, metadata.getUpdatedTimeMillis(), oneWeekAgo, item)));
        }
    }
}
