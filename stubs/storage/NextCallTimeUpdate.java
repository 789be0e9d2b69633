package storage;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

// Stand-in for the transport runtime's private next-call-time update: sets next_request_ms of the
// context's row, adding the row if there is none.
public final class NextCallTimeUpdate implements StoreFunction<SQLiteDatabase, Object> {
    private final long nextCallTime;
    private final TransportContext context;

    public NextCallTimeUpdate(long nextCallTime, TransportContext context) {
        this.nextCallTime = nextCallTime;
        this.context = context;
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("next_request_ms", nextCallTime);
        String priority = String.valueOf(PriorityMapping.toInt(context.getPriority()));
        // When no row matches the backend name and priority, the row is added with its extras
        // Base64-encoded, or null.
        if (db.update("transport_contexts", values, "backend_name = ? and priority = ?", new String[] {context.getBackendName(), priority}) < 1) {
            values.put("backend_name", context.getBackendName());
            values.put("priority", priority);
            byte[] extras = context.getExtras();
            values.put("extras", extras == null ? null : Base64.encodeToString(extras, Base64.DEFAULT));
            db.insert("transport_contexts", null, values);
        }
        return null;
    }
}
