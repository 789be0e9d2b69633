package storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the transport runtime's SQLite event store, whose helpers are private there: the
// tables, a transaction runner, a cursor runner and the id-list builder.
public final class EventStore {
    public final SQLiteDatabase db;

    public EventStore(SQLiteDatabase db) {
        this.db = db;
        db.execSQL("CREATE TABLE IF NOT EXISTS transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL DEFAULT 0, extras TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, num_attempts INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS event_payloads (event_id INTEGER NOT NULL, sequence_num INTEGER NOT NULL, bytes BLOB NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL)");
    }

    // Event ids as an SQL list, e.g. (1, 2).
    public static String toIdList(Iterable ids) {
        List<String> parts = new ArrayList<>();
        for (Object id : ids) {
            parts.add(String.valueOf((long) (Long) id));
        }
        return "(" + String.join(", ", parts) + ")";
    }

    public <U> U inTransaction(StoreFunction<SQLiteDatabase, U> function) {
        // Begins the transaction at once, whereas the runtime's store retries while the database
        // is locked.
        db.beginTransaction();
        try {
            U result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public static <U> U withCursor(Cursor cursor, StoreFunction<Cursor, U> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public void recordDropped(long count, int reason, String logSource) {
        ContentValues values = new ContentValues();
        values.put("log_source", logSource);
        values.put("reason", reason);
        values.put("events_dropped_count", count);
        // Always adds a new row, whereas the runtime's store adds count to any existing row with
        // the same log source and reason.
        db.insert("log_event_dropped", null, values);
    }
}
