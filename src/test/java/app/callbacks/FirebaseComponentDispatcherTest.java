/*
 * Robolectric tests for FirebaseComponentDispatcher, whose int type picks what apply, then,
 * processRegistrar and create do. One test fills an in-memory event store and checks the readers
 * for types 4, 6, 11 and 12 and the exception wrappers for types 5 and 7.
 */
package app.callbacks;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.platforminfo.LibraryVersion;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import metrics.MessageEvent;
import storage.EventStore;

@RunWith(RobolectricTestRunner.class)
public class FirebaseComponentDispatcherTest {
    private static FirebaseComponentDispatcher of(int type) {
        return new FirebaseComponentDispatcher(type);
    }

    @Test
    public void applyReadsTheEventStore() throws Exception {
        // create(null) gives an in-memory database; building an EventStore on it provides the
        // tables the inserts use.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        new EventStore(db);
        // Context 3, "idle", gets no events, so type 4 must leave it out: only contexts that have
        // events are listed.
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name, priority, extras) VALUES (1, 'a', 0, NULL), (2, 'b', 2, 'AQI='), (3, 'idle', 1, NULL)");
        db.execSQL("INSERT INTO events (_id, context_id, transport_name) VALUES (1, 1, 't'), (2, 1, 't'), (3, 2, 't')");
        // Event 1's payload is split over two rows, to be joined by sequence number.
        db.execSQL("INSERT INTO event_payloads VALUES (1, 0, x'010203'), (1, 1, x'0405060708')");

        Map<String, TransportContext> contexts = new HashMap<>();
        for (Object context : (List) of(4).apply(db)) {
            contexts.put(((TransportContext) context).getBackendName(), (TransportContext) context);
        }
        assertEquals(2, contexts.size());
        // Stored priorities 0 and 2 come back as DEFAULT and HIGHEST; a NULL extras column stays
        // null, and b's extras must equal the bytes {1, 2}.
        assertEquals(Priority.DEFAULT, contexts.get("a").getPriority());
        assertNull(contexts.get("a").getExtras());
        assertEquals(Priority.HIGHEST, contexts.get("b").getPriority());
        assertArrayEquals(new byte[] {1, 2}, contexts.get("b").getExtras());

        // On an empty cursor, type 6 gives 0 and type 12 gives null; on max(_id), type 12 reads 3,
        // the highest event id.
        assertEquals(0L, of(6).apply(db.rawQuery("SELECT _id FROM events WHERE _id > 9", null)));
        assertNull(of(12).apply(db.rawQuery("SELECT _id FROM events WHERE _id > 9", null)));
        assertEquals(3L, of(12).apply(db.rawQuery("SELECT max(_id) FROM events", null)));
        // Type 11 joins the payload rows in query order into one array of all eight bytes.
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6, 7, 8},
                (byte[]) of(11).apply(db.rawQuery("SELECT bytes FROM event_payloads WHERE event_id = 1 ORDER BY sequence_num", null)));

        Exception cause = new Exception("locked");
        for (int type : new int[] {5, 7}) {
            // Types 5 and 7 wrap the given exception in a SynchronizationException that keeps it
            // as the cause.
            SynchronizationException thrown = assertThrows(SynchronizationException.class, () -> of(type).apply(cause));
            assertSame(cause, thrown.getCause());
        }
    }

    @Test
    public void otherTypesEncodeAMessageEventAsProtobuf() {
        // Any type without a case of its own encodes the MessageEvent, and the result must match
        // these exact bytes.
        assertArrayEquals(new byte[] {10, 2, 'm', '1', 18, 2, 'e', 'v', 24, 42},
                (byte[]) of(99).apply(new MessageEvent("m1", "ev", 42)));
    }

    @Test
    public void thenMapsOnlyType21To403() {
        // Type 21 gives 403 and type 4 gives -1, both for a null argument.
        assertEquals(403, of(21).then(null));
        assertEquals(-1, of(4).then(null));
    }

    @Test
    public void processRegistrarPassesTheRegistrarsList() {
        List components = Arrays.asList("x", "y");
        // Type 0 returns the very list the registrar supplies, not a copy.
        assertSame(components, of(0).processRegistrar(() -> components));
    }

    @Test
    public void createPicksTheComponent() {
        Context app = RuntimeEnvironment.getApplication();
        ComponentContainer container = new ComponentContainer().add(Context.class, app)
                .add(LibraryVersion.class, new LibraryVersion("b", "2"))
                .add(LibraryVersion.class, new LibraryVersion("a", "1"));
        assertSame(ExecutorsRegistrar.BG_EXECUTOR.get(), of(0).create(container));
        assertSame(ExecutorsRegistrar.LITE_EXECUTOR.get(), of(1).create(container));
        assertSame(ExecutorsRegistrar.BLOCKING_EXECUTOR.get(), of(2).create(container));
        assertSame(TaskExecutors.MAIN_THREAD, of(3).create(container));
        TransportFactory factory = (TransportFactory) of(4).create(container);
        Object id = of(5).create(container);
        assertEquals(id, of(5).create(container));
        // Type 6 is checked only after the factory from type 4 and a transformer are added to the
        // container.
        container.add(TransportFactory.class, factory).add(Transformer.class, of(0));
        assertTrue(of(6).create(container) instanceof Transport);
        // Type 9 joins name/version pairs with spaces, and a comes first even though b was added
        // first.
        assertEquals("a/1 b/2", of(9).create(container).toString());
    }
}
