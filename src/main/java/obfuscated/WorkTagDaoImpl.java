/*
 * Data-access object for the worktag table of the WorkManager database: it inserts tag rows, lists
 * the distinct tags of one work spec, and deletes all tags of a work spec. Each operation first
 * asserts it is off the main thread, and writes run inside a database transaction.
 */
package obfuscated;

import android.database.Cursor;

import androidx.work.impl.WorkDatabase_Impl;

import java.util.ArrayList;

public final class WorkTagDaoImpl implements WorkTagStore {
    public final WorkDatabase_Impl database;
    public final BindingInsertStatement insertStatement;
    public final tx7 deleteStatement;

    public WorkTagDaoImpl(final WorkDatabase_Impl database) {
        this.database = database;
        this.insertStatement = new WorkTagInsertStatement(database);
        this.deleteStatement = new WorkTagDeleteStatement(database);
    }

    @Override
    public final void insert(WorkTagEntry value) {
        Database db = this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            this.insertStatement.execute(value);
            // Marked successful only after execute returns; if execute throws, endTransaction runs
            // without the mark.
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

    @Override
    public final ArrayList getTagsForWorkSpec(String _id) {
        final QueryStatement statement = QueryStatement.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?");
        statement.bindString(1, _id);
        final Database db = this.database;
        db.assertNotMainThread();
        final Cursor cursor = DbQueries.query(db, statement, false);
        try {
            // Sized from the row count; an unknown id yields an empty list.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
            return list;
        }
        finally {
            // Cursor closed and statement released even when reading a row throws.
            cursor.close();
            statement.release();
        }
    }

    @Override
    public final void deleteByWorkSpecId(final String _id) {
        final Database db = this.database;
        db.assertNotMainThread();
        tx7 statement = this.deleteStatement;
        A98 sqliteStatement = statement.a();
        // The id is bound once before the transaction starts; the outer finally passes the
        // statement to c even if the delete fails.
        sqliteStatement.E(1, _id);
        try {
            db.beginTransaction();
            try {
                sqliteStatement.L();
                db.setTransactionSuccessful();
            }
            finally {
                db.endTransaction();
            }
        }
        finally {
            statement.c(sqliteStatement);
        }
    }
}
