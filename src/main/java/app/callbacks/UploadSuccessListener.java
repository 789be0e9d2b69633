/*
 * A single class serves three unrelated callbacks, and each constructor loads the same five fields
 * with different types. execute() expects the Uploader constructor, addCompleter() expects the
 * executor constructor, and onSuccess() expects the activity constructor. Each method casts the
 * fields to the types its own constructor stored, so calling it on an instance built by a
 * different constructor throws ClassCastException.
 */
package app.callbacks;

import android.net.Uri;
import android.os.Build;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.concurrent.CallableTask;
import com.google.firebase.concurrent.DelegatingScheduledExecutorService;
import com.google.firebase.concurrent.DelegatingScheduledFuture;
import com.google.firebase.concurrent.RunnableTask;
import com.google.firebase.storage.StorageReference;

import com.lantanix.aldhikr.walduea.albadr.AudioPlayerActivity;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import storage.EventStore;
import storage.NextCallTimeUpdate;
import storage.Uploader;

public final class UploadSuccessListener implements OnSuccessListener, SynchronizationGuard.CriticalSection, DelegatingScheduledFuture.Resolver {
  /**
   * kind is 0 or 1 from the first two constructors and is caller-chosen in the third. Only
   * addCompleter reads it.
   */
  public final int kind;
  public final Object target;
  /**
   * delay holds a time in milliseconds for onSuccess. For execute and addCompleter it holds an
   * offset.
   */
  public final long delay;
  public final Object payload;
  public final Object extra;

  /**
   * kind 0, used by onSuccess: delay holds a time in milliseconds that is compared against value to
   * decide whether the added item is new.
   */
  public UploadSuccessListener(AudioPlayerActivity context, long time, Date value, StorageReference storageRef) {
    this.kind = 0;
    this.target = context;
    this.delay = time;
    this.payload = value;
    this.extra = storageRef;
  }


  @Override
  public final Object execute() {
    Uploader uploader = (Uploader) target;
    Iterable eventIds = (Iterable) payload;
    TransportContext transportContext = (TransportContext) extra;
    EventStore store = uploader.eventStore;
    // With no event ids, the attempt-count update is skipped.
    if (eventIds.iterator().hasNext()) {
      String query =
          "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in "
              + EventStore.toIdList(eventIds);
      // The update and the count query of events with 16 or more attempts are passed together to
      // one QueryCallback, in mode 2, inside a transaction.
      store.inTransaction(new QueryCallback(store, query, "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", 2));
    }
    long now = uploader.clock.getTime();
    // Next call time is now plus delay, e.g. now 10000 and delay 30000 gives 40000. This step runs
    // even when there are no event ids.
    long nextCallTime = now + delay;
    // Stores the next call time for this transport context in its own transaction.
    store.inTransaction(new NextCallTimeUpdate(nextCallTime, transportContext));
    return null;
  }

  @Override
  public final ScheduledFuture addCompleter(DelegatingScheduledFuture.Completer completer) {
    // extra holds the time unit and target holds the executor, as set by the third constructor.
    TimeUnit unit = (TimeUnit) extra;
    DelegatingScheduledExecutorService executor = (DelegatingScheduledExecutorService) target;
    switch (kind) {
      case 2:
        // kind 2 treats payload as a Callable. Any other kind wraps it as a Runnable.
        CallableTask callableTask = new CallableTask(executor, (Callable) payload, completer);
        // Returns the scheduler's future for the task, which runs after delay in the given unit.
        return executor.scheduler.schedule(callableTask, delay, unit);
      default:
        RunnableTask runnableTask = new RunnableTask(executor, (Runnable) payload, completer, 2);
        return executor.scheduler.schedule(runnableTask, delay, unit);
    }


  }

  @Override
  public final void onSuccess(Object downloadUri) {

    ((AudioPlayerActivity) target).audioFiles.add(
            new AudioItem(
                    ((StorageReference) extra).getName(),
                    (Uri) downloadUri,
                    new Date(delay).after(
                            (Date) payload
                    )
            )
    );
    ((AudioPlayerActivity) target).audioFiles.get(
            ((AudioPlayerActivity) target).audioFiles.size() - 1
    ).fileName = ((StorageReference) extra).getName();
    ((AudioPlayerActivity) target).audioFiles.get(
            ((AudioPlayerActivity) target).audioFiles.size() - 1
    ).uri = (Uri) downloadUri;
    // Comparator.comparing needs API 24, so on older devices the list keeps arrival order.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Collections.sort(
              ((AudioPlayerActivity) target).audioFiles,
              Comparator.comparing(new SortKeyExtractor())
      );
    }
    ((AudioPlayerActivity) target).audioAdapter.notifyItemChanged(
            ((AudioPlayerActivity) target).currentAudioIndex
    );
    ((AudioPlayerActivity) target).audioAdapter.notifyDataSetChanged();


  }

  /**
   * kind 1, used by execute(): payload holds the event ids, and extra is cast to TransportContext.
   */
  public UploadSuccessListener(
          Uploader uploader, Iterable payload, TransportContext transportContext, long delay) {
    // Sets kind to 1. Nothing else reads kind on this path.
    this.kind = 1;
    this.target = uploader;
    this.payload = payload;
    this.extra = transportContext;
    this.delay = delay;

  }


  /**
   * kind comes from the caller. Only 2 treats runnable as a Callable in addCompleter().
   */
  public UploadSuccessListener(DelegatingScheduledExecutorService target, Object runnable, long delay, TimeUnit unit, int kind) {
    // Any kind other than 2 makes addCompleter schedule payload as a Runnable.
    this.kind = kind;
    this.target = target;
    this.payload = runnable;
    this.delay = delay;
    this.extra = unit;
  }

}
