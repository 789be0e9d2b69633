/*
 * Bundles many small callbacks into one class, with the type fixed at construction choosing what
 * each interface method does. The same type number means different things in different methods:
 * type 4 builds a transport factory in create but runs a database query in apply. create supplies
 * executors and component instances to the Firebase component container. apply maps database
 * cursors, errors and message events to results, then maps a task result to a number,
 * processRegistrar lists a registrar's components, and onDismissed does nothing. apply for type 4
 * builds a second, type-8 instance to read its query's rows.
 */
package app.callbacks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.encoders.proto.ProtobufEncoder;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar;
import com.google.firebase.platforminfo.LibraryVersion;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Callback shared by several registrations; {@link #type} selects the behaviour.
 */
public final class FirebaseComponentDispatcher implements storage.StoreFunction, Transformer, versions.VersionSource, Continuation, ComponentFactory, ComponentRegistrarProcessor, AdDismissCallback {
    /**
     * Read by create, then and apply; processRegistrar and onDismissed ignore it.
     */
    public final int type;
    public FirebaseComponentDispatcher(int type) {
        this.type = type;
    }

    @Override
    public Object create(ComponentContainer container) {
        // Types 0 to 2 return the shared background, lite and blocking executors held by
        // ExecutorsRegistrar, and 3 returns the main-thread executor. Types 4 to 6 delegate to the
        // registrars' own factory methods, and every other value builds the user-agent publisher.
        switch (type) {
            case 0:
              return ExecutorsRegistrar.BG_EXECUTOR.get();
            case 1:
                return ExecutorsRegistrar.LITE_EXECUTOR.get();
            case 2:
                return ExecutorsRegistrar.BLOCKING_EXECUTOR.get();
            case 3:
                return TaskExecutors.MAIN_THREAD;
            case 4:
                return TransportRegistrar.transportFactory(container);
            case 5:
                return FirebaseInstallationsRegistrar.installationId(container);
            case 6:
                return FirebaseMessagingRegistrar.messagingTransport(container);
            default: {
                // Collects every LibraryVersion registered in the container, and the publisher is
                // built from this set together with the global registry.
                Set libraryVersions = container.setOf(LibraryVersion.class);
                GlobalLibraryVersionRegistrar versionRegistry = GlobalLibraryVersionRegistrar.instance;
                // Double-checked creation of the shared GlobalLibraryVersionRegistrar. The second
                // read inside the class lock stops two threads from each creating one.
                if (versionRegistry == null) {
                    synchronized (GlobalLibraryVersionRegistrar.class) {
                        versionRegistry = GlobalLibraryVersionRegistrar.instance;
                        if (versionRegistry == null) {
                            versionRegistry = new GlobalLibraryVersionRegistrar(0);
                            GlobalLibraryVersionRegistrar.instance = versionRegistry;
                        }
                    }
                }
                return new DefaultUserAgentPublisher(libraryVersions, versionRegistry);
            }
        }
    }

    @Override
    public Object then(Task result) {
        // The task is not inspected: type 21 maps to 403 and any other type to -1.
        switch (type) {
            case 21:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public List processRegistrar(ComponentRegistrar registrar) {
        // Passes the registrar's component list through unchanged, with no filtering.
        return registrar.getComponents();

    }

    /**
     * Serves where an AdDismissCallback is required but no follow-up is wanted, as in
     * AppOpenAdManager.showAdIfReady.
     */
    @Override
    public void onDismissed() {
    }

    @Override
    public Object apply(Object object) {
        switch (type) {
            case 4:
                // The join on context_id with distinct yields each transport context that has at
                // least one event, once. The cursor goes to EventStore.withCursor with a type-8
                // instance, which turns the rows into TransportContext objects.
                return storage.EventStore.withCursor(((SQLiteDatabase)object).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new FirebaseComponentDispatcher(8));
            case 5: {
                Throwable ex = (Throwable)object;
                // Types 5 and 7 always throw, wrapping the timeout cause in a SynchronizationException.
                throw new SynchronizationException("Timed out while trying to open db.", ex);
            }
            case 6: {
                Cursor cursor = (Cursor)object;
                // Returns the first column of the next row, or 0L when the cursor has no further
                // row.
                return cursor.moveToNext() ? cursor.getLong(0) : 0L;
            }
            case 7: {
                Throwable ex = (Throwable)object;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", ex);
            }
            case 8: {
                Cursor cursor = (Cursor)object;
                ArrayList<Object> transportContexts = new ArrayList<>();
                // Each row becomes one TransportContext; column 0, the _id, is selected but not
                // read here.
                while (cursor.moveToNext()) {
                    TransportContext.Builder builder = TransportContext.builder();
                    builder.setBackendName(cursor.getString(1));
                    // Priority is stored as an int and mapped back to a Priority through
                    // PriorityMapping.
                    builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                    String byteString = cursor.getString(3);
                    // extras are stored as Base64 text with the DEFAULT flag. A null column
                    // stays null rather than becoming an empty array.
                    byte[] extras = byteString == null ? null : Base64.decode(byteString, Base64.DEFAULT);
                    builder.setExtras(extras);
                    transportContexts.add(builder.build());
                }

                return transportContexts;
            }
            case 9: {
                Cursor cursor = (Cursor)object;
                // True when the query returned at least one row; the cursor position is not moved.
                return cursor.getCount() > 0;
            }
            case 10:
                // Advances the cursor, so repeated calls return true once per remaining row and
                // then false.
                return ((Cursor)object).moveToNext();
            case 11: {
                Cursor cursor = (Cursor)object;
                ArrayList<byte[]> chunks = new ArrayList<>();
                int totalSize = 0;
                // Works in two passes: the first collects the blobs and sums their lengths, and
                // the second copies them end to end in row order. For blobs of 3 and 2 bytes,
                // totalSize is 5 and the second blob lands at offset 3; no rows gives an empty
                // array.
                while (cursor.moveToNext()) {
                    byte[] blob = cursor.getBlob(0);
                    chunks.add(blob);
                    totalSize += blob.length;
                }

                byte[] bytes = new byte[totalSize];
                int offset = 0;
                for (int i = 0; i < chunks.size(); ++i) {
                    byte[] chunk = chunks.get(i);
                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                    offset += chunk.length;
                }

                return bytes;
            }
            case 12: {
                Cursor cursor = (Cursor)object;
                // Unlike type 6, an exhausted cursor gives null instead of 0L.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
            }
            default: {
                // Any type not listed, including 0 to 3, lands here and must receive a
                // MessageEvent, which is encoded with the shared protobuf encoder into a fresh
                // byte array.
                metrics.MessageEvent message = (metrics.MessageEvent)object;
                ProtobufEncoder encoder = encoding.EventEncoding.encoder;
                ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
                try {
                     encoder.encode(message, byteOutput);
                } catch (IOException ignored) {
                    // Encoding errors yield the bytes written so far.
                }

                return byteOutput.toByteArray();
            }
        }
    }

}
