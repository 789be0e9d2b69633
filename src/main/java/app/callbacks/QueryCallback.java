/*
 * Runs inside the event store's database work: it executes one SQL statement, then reports each
 * row of a query to EventStore.recordDropped with a fixed reason.
 */
package app.callbacks;

import android.database.sqlite.SQLiteDatabase;

/**
 * Runs an update, then a count query whose rows (count, log source) are recorded in the store as
 * events dropped for the given reason.
 */
public final class QueryCallback implements storage.StoreFunction<SQLiteDatabase, Object> {
    private final storage.EventStore store;
    private final String update;
    private final String countQuery;
    private final int reason;

    public QueryCallback(storage.EventStore store, String update, String countQuery, int reason) {
        this.store = store;
        this.update = update;
        this.countQuery = countQuery;
        this.reason = reason;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        // The statement runs first and throws on failure, so a failed update records no rows.
        db.execSQL(update);
        return storage.EventStore.withCursor(db.rawQuery(countQuery, null), cursor -> {
            // Column 0 must hold the count and column 1 the log source; an empty result records
            // nothing, and the method returns null.
            while (cursor.moveToNext()) {
                store.recordDropped(cursor.getLong(0), reason, cursor.getString(1));
            }
            return null;
        });
    }
}
