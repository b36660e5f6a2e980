/*
 * Inserts one cache entity through the DAO's insert adapter inside a database transaction and
 * returns Unit. The transaction is marked successful only after the insert returns, and
 * endTransaction runs in finally, so a throwing insert ends it unmarked.
 */
package obfuscated;

import java.util.concurrent.Callable;

class TransactionCallable3 implements Callable {
    public final CacheItemDao owner;
    public final CacheItemEntity entity;

    public TransactionCallable3(final CacheItemDao owner, final CacheItemEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        final Database database = this.owner.database;
        database.beginTransaction();
        try {
            this.owner.insertAdapter.insert(this.entity);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        }
        finally {
            database.endTransaction();
        }
    }
}
