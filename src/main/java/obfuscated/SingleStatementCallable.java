/*
 * Runs one prepared update-or-delete for a key inside a transaction, borrowing the DAO's shared
 * statement and returning it afterwards.
 */
package obfuscated;

import java.util.concurrent.Callable;

class SingleStatementCallable implements Callable {
    public final KeyValueDao dao;
    public final String key;

    public SingleStatementCallable(KeyValueDao dao, String key) {
        this.dao = dao;
        this.key = key;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        KeyValueDao dao = this.dao;
        SharedStatement sharedStatement = dao.keyStatement;
        Database database = dao.database;
        ProtoWriter statement = sharedStatement.acquire();
        statement.bindString(1, this.key);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marked successful only after the statement runs, so an exception skips this and
                // endTransaction ends the transaction without success.
                database.setTransactionSuccessful();
                return UnitValue.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // The outer finally returns the statement to the shared holder even when the
            // transaction fails.
            sharedStatement.release(statement);
        }
    }
}
