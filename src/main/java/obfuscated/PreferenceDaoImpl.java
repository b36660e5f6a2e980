/*
 * Data access for key/value preferences in the work database. It reads a long by key with a
 * one-row query and inserts entries through an insertion adapter inside a transaction.
 */
package obfuscated;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase_Impl;

public final class PreferenceDaoImpl implements PreferenceDao {
    public final WorkDatabase_Impl database;
    public final BindingInsertStatement insertionAdapter;

    public PreferenceDaoImpl(WorkDatabase_Impl database) {
        this.database = database;
        this.insertionAdapter = new PreferenceInsertAdapter(database);
    }

    @Override
    public final Long getLongValue(String key) {
        // Statement with a single bind slot; it is released in the finally block after use.
        QueryStatement statement = QueryStatement.acquire(1, "SELECT long_value FROM Preference where `key`=?");
        statement.bindString(1, key);
        DatabaseBase db = this.database;
        // Both methods check that they are not in a suspending transaction before touching the
        // database.
        db.assertNotSuspendingTransaction();
        Long value = null;
        Cursor cursor = QueryUtil.query(db, statement, false);
        try {
            // Only the first row is read. The result stays null when no row matches or when the
            // stored long is SQL NULL.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                value = Long.valueOf(cursor.getLong(0));
            }
            return value;
        } finally {
            // The cursor closes before the statement is released, on success and on failure alike.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final void insertPreference(PreferenceEntry preference) {
        DatabaseBase db = this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            this.insertionAdapter.execute(preference);
            // Marked successful only if execute did not throw; otherwise endTransaction rolls the
            // insert back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
