/*
 * Inserts one record through the repository's insert adapter inside a database transaction,
 * committing only when the insert returns normally.
 */
package obfuscated;

import java.util.concurrent.Callable;

class TransactionalCallable implements Callable<Object> {
    public final RoomHolder repository;
    public final RecordEntity entity;

    public TransactionalCallable(RoomHolder repository, RecordEntity entity) {
        this.repository = repository;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        RoomHolder repository = this.repository;
        Database database = repository.database;
        // Begin must precede the insert so the write belongs to this transaction.
        database.beginTransaction();
        try {
            repository.insertAdapter.insert(this.entity);
            // Reached only if insert does not throw; without this mark, endTransaction does not
            // commit the insert.
            database.markSuccessful();
            return Unit.a;
        } finally {
            // Runs on success and failure alike, so a throwing insert still ends the transaction,
            // uncommitted.
            database.endTransaction();
        }
    }
}
