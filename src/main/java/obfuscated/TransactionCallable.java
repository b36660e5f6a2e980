/*
 * Writes one stored item through the owner's writer inside a database transaction and returns
 * Unit.
 */
package obfuscated;

import java.util.concurrent.Callable;

class TransactionCallable implements Callable {
    public final RoomHolder owner;
    public final StoredItem entity;

    public TransactionCallable(RoomHolder roomHolder, StoredItem entity) {
        this.owner = roomHolder;
        this.entity = entity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomHolder roomHolder = this.owner;
        LocalDatabase roomDatabase = roomHolder.database;
        roomDatabase.beginTransaction();
        try {
            roomHolder.writer.write(this.entity);
            // Marked successful only after the write returns. If the write throws, endTransaction
            // still runs in the finally block, without success having been set.
            roomDatabase.setTransactionSuccessful();
            return UnitValue.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
