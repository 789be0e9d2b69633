/*
 * Callbacks to handle an intent, to start a job, and to stop one by its start id.
 */
package app.analytics;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallback {
    void handleIntent(Intent intent);

    void onStartJob(JobParameters jobParameters);

    boolean onStopJob(int startId);
}
