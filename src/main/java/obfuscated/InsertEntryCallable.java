/*
 * Inserts one row of name, timestamp and value through the DAO's shared statement inside a
 * transaction and returns the unit value.
 */
package obfuscated;

import java.util.concurrent.Callable;

class InsertEntryCallable implements Callable {
    public final String name;
    public final CacheItemDao owner;
    public final String timestamp;
    public final long value;

    public InsertEntryCallable(CacheItemDao cacheItemDao, String str, String str2, long j) {
        this.owner = cacheItemDao;
        this.name = str;
        this.timestamp = str2;
        this.value = j;
    }

    @Override
    public final Object call() {
        CacheItemDao cacheItemDao = this.owner;
        SharedStatement sharedStatement = cacheItemDao.deleteAllStatement;
        LocalDatabase database = cacheItemDao.database;
        // The writer is bound before the transaction begins; indexes 1 to 3 take the name, the
        // timestamp and the value in that order.
        ProtoWriter acquireWriter = sharedStatement.acquireWriter();
        acquireWriter.bindString(1, this.name);
        acquireWriter.bindString(2, this.timestamp);
        acquireWriter.bindLong(3, this.value);
        UnitValue unit;
        try {
            database.beginTransaction();
            // setTransactionSuccessful is reached only when executeInsert returns, and the inner
            // finally ends the transaction in every case.
            try {
                acquireWriter.executeInsert();
                database.setTransactionSuccessful();
                unit = UnitValue.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // The outer finally hands the writer back to the shared statement even when beginning
            // or ending the transaction throws.
            sharedStatement.release(acquireWriter);
        }
        return unit;
    }
}
