/*
 * Exercises the two ways UploadSuccessListener is built. The first takes an Uploader, event ids, a
 * transport context and a delay. It is checked against an in-memory SQLite store through dump,
 * which flattens each event's attempt count, the context's next request time and every
 * dropped-event row into one string. The second takes an executor, a Callable or Runnable, a delay
 * and a kind number. It is checked through a Completer that receives the task's outcome.
 */
package app.callbacks;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.time.TestClock;
import com.google.firebase.concurrent.DelegatingScheduledExecutorService;
import com.google.firebase.concurrent.DelegatingScheduledFuture.Completer;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import storage.EventStore;
import storage.Uploader;

@RunWith(RobolectricTestRunner.class)
public class UploadSuccessListenerTest {
    @Test
    public void kind1CountsAttemptsAndSetsNextCallTime() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        // The clock is fixed at 10000 ms, which is the base each listener's delay is added to in
        // next_request_ms.
        Uploader uploader = new Uploader(new EventStore(db), new TestClock(10000));
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority) VALUES (1, 'cct', 0)");
        // Event 2 starts at 15 attempts. Event 3 is never passed to a listener, so it stays at 0
        // and shows that only the listed ids are touched.
        db.execSQL("INSERT INTO events (_id, context_id, transport_name, num_attempts) VALUES (1, 1, 't', 0), (2, 1, 't', 15), (3, 1, 't', 0)");
        TransportContext context = TransportContext.builder().setBackendName("cct").setPriority(Priority.DEFAULT).build();

        new UploadSuccessListener(uploader, Arrays.asList(1L, 2L), context, 30000).execute();
        // Events 1 and 2 gain one attempt each, and the context's next request becomes 10000 +
        // 30000 = 40000. One dropped-event row for transport t appears.
        assertEquals("1,16,0,40000,t:2:1", dump(db));

        // With no ids, no attempt count moves and the dropped row stays as it was; only the next
        // request time changes, to 10000 + 5000 = 15000.
        new UploadSuccessListener(uploader, Collections.emptyList(), context, 5000).execute();
        assertEquals("1,16,0,15000,t:2:1", dump(db));
    }

    @Test
    public void kind2SchedulesACallableOtherKindsARunnable() throws Exception {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        // Runnable::run is an executor that runs each task on the thread that hands it over, so
        // the single scheduler thread does all the work.
        DelegatingScheduledExecutorService executor = new DelegatingScheduledExecutorService(Runnable::run, scheduler);
        try {
            Completer called = new Completer();
            new UploadSuccessListener(executor, (Callable) () -> "done", 10, TimeUnit.MILLISECONDS, 2).addCompleter(called);
            // The bounded wait fails the test after 5 s instead of hanging if the task never
            // completes.
            assertEquals("done", called.get(5, TimeUnit.SECONDS));

            AtomicInteger runs = new AtomicInteger();
            Completer ran = new Completer();
            new UploadSuccessListener(executor, (Runnable) runs::incrementAndGet, 10, TimeUnit.MILLISECONDS, 0).addCompleter(ran);
            // A Runnable has no result, so the completer receives null; the counter proves it ran
            // exactly once.
            assertNull(ran.get(5, TimeUnit.SECONDS));
            assertEquals(1, runs.get());
        } finally {
            // Shut down in finally so the scheduler thread does not outlive a failed assertion.
            scheduler.shutdown();
        }
    }

    /**
     * Produces, for example, "1,16,0,40000,t:2:1": attempt counts in _id order, each followed by a
     * comma, then next_request_ms, then ",source:reason:count" for each dropped row.
     */
    private static String dump(SQLiteDatabase db) {
        StringBuilder out = new StringBuilder();
        try (Cursor c = db.rawQuery("SELECT num_attempts FROM events ORDER BY _id", null)) {
            while (c.moveToNext()) {
                out.append(c.getInt(0)).append(',');
            }
        }
        try (Cursor c = db.rawQuery("SELECT next_request_ms FROM transport_contexts", null)) {
            // Only the first context row is read; the test inserts exactly one.
            c.moveToNext();
            out.append(c.getLong(0));
        }
        try (Cursor c = db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", null)) {
            while (c.moveToNext()) {
                out.append(',').append(c.getString(0)).append(':').append(c.getInt(1)).append(':').append(c.getInt(2));
            }
        }
        return out.toString();
    }
}
