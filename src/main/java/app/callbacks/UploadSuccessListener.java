package app.callbacks;

import android.net.Uri;
import android.os.Build;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.firebase.storage.StorageReference;

import com.lantanix.aldhikr.walduea.albadr.AudioPlayerActivity;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * One class serves three callback roles. kind records which constructor filled the shared fields,
 * and each callback casts target, payload and extra back to the types that constructor stored.
 * Calling a callback on an instance built for another role throws ClassCastException.
 */
public final class UploadSuccessListener implements com.google.android.gms.tasks.OnSuccessListener, SynchronizationGuard.CriticalSection, t7.g_2 {
  public final int kind;
  public final Object target;
  public final long delay;
  public final Object payload;
  public final Object extra;

  /**
   * kind 0, used by g: delay holds a time in milliseconds that is compared against value to decide
   * whether the added item is new.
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
    f4.j_2 value = (f4.j_2) UploadSuccessListener.this.target;
    Iterable payload = (Iterable) UploadSuccessListener.this.payload;
    TransportContext transportContext = (TransportContext) UploadSuccessListener.this.extra;
    storage.EventStore store = (storage.EventStore) value.c;
    // The UPDATE is built only when there is at least one id, so an empty set never yields an "in"
    // clause without ids. The second query counts, per transport_name, events with 16 or more
    // attempts.
    if (payload.iterator().hasNext()) {
      String query =
          "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in "
              + storage.EventStore.h(payload);
      store.d(new QueryCallback(store, query, "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name", 2));
    }
    Clock c = (Clock) (value.g);
    long now = c.getTime();
    // Next call time is now plus delay, e.g. now 10000 and delay 30000 gives 40000. This step runs
    // even when payload is empty.
    long nextCallTime = (long)now + UploadSuccessListener.this.delay;
    store.d(new g4.f_2(nextCallTime, transportContext));
    return null;
  }

  @Override
  public final ScheduledFuture b(z5.c7_2 task) {
    t7.f_2 sem;
    Object job;
    int i = this.kind;
    long l = UploadSuccessListener.this.delay;
    TimeUnit unitF = (TimeUnit) UploadSuccessListener.this.extra;
    job = UploadSuccessListener.this.payload;
    sem = (t7.f_2) UploadSuccessListener.this.target;
    switch (i) {
      case 2:
        t7.d_2 callableTask = new t7.d_2(sem, (Callable) job, task);
        return sem.s.schedule(callableTask, l, unitF);
      default:
        t7.c_2 runnableTask = new t7.c_2(sem, (Runnable) job, task, 2);
        return sem.s.schedule(runnableTask, l, unitF);
    }


  }

  @Override
  public final void onSuccess(Object downloadUri) {

    ((AudioPlayerActivity) target).audioFiles.add(
            new AudioItem(
                    ((StorageReference) extra).getName(),
                    (Uri) downloadUri,
                    new Date(UploadSuccessListener.this.delay).after(
                            (Date) UploadSuccessListener.this.payload
                    )
            )
    );
    ((AudioItem) ((AudioPlayerActivity) target).audioFiles.get(
            ((AudioPlayerActivity) target).audioFiles.size() - 1
    )).fileName = ((StorageReference) extra).getName();
    ((AudioItem) ((AudioPlayerActivity) target).audioFiles.get(
            ((AudioPlayerActivity) target).audioFiles.size() - 1
    )).uri = (Uri) downloadUri;
    // Comparator.comparing needs API 24. Below that the list keeps arrival order.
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
          f4.j_2 value, Iterable payload, TransportContext transportContext, long delay) {
    this.kind = 1;
    this.target = value;
    this.payload = payload;
    this.extra = transportContext;
    this.delay = delay;

  }


  /**
   * kind comes from the caller. Only 2 treats runnable as a Callable in b().
   */
  public UploadSuccessListener(t7.f_2 target, Object runnable, long delay, TimeUnit unit, int kind) {
    this.kind = kind;
    this.target = target;
    this.payload = runnable;
    this.delay = delay;
    this.extra = unit;
  }

}
