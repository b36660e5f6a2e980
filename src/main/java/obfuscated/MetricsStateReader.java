/*
 * Database step that turns the stored time of the last metrics upload into a time range. The range
 * runs from that stored value to the end time given at construction. It reads the single state
 * row, builds the range through a builder and closes the cursor before returning.
 */
package obfuscated;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class MetricsStateReader implements EventStore.DatabaseFunction {
    public final long endMs;

    public MetricsStateReader(final long endMs) {
        this.endMs = endMs;
    }

    @Override
    public final Object apply(final Object o) {
        final SQLiteDatabase database = (SQLiteDatabase) o;
        final PayloadEncoding encoding = EventStore.DEFAULT_ENCODING;
        // The query has no bound arguments, so it gets an empty argument array, and LIMIT 1 takes
        // only the first state row.
        final Cursor rawQuery = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
        final long end = this.endMs;
        try {
            final Cursor rawQuery2 = rawQuery;
            final PayloadEncoding encoding2 = EventStore.DEFAULT_ENCODING;
            // The code expects the state table to hold a row; column 0 is the upload time selected
            // above.
            rawQuery2.moveToNext();
            final long long1 = rawQuery2.getLong(0);
            final int kind = TimeRange.KIND;
            final TimeRange.Builder builder = new TimeRange.Builder();
            // With a last upload at 1000 and endMs 5000, the result spans 1000 to 5000.
            builder.startMs = long1;
            builder.endMs = end;
            return new TimeRange(builder.startMs, builder.endMs);
        }
        finally {
            // Closes the cursor on both the return path and any exception from reading.
            rawQuery.close();
        }
    }
}
