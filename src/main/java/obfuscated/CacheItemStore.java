/*
 * Implements cache item access over a database by wrapping each operation in a callable or block
 * and handing it to a database helper together with the caller's suspend continuation. The
 * constructor builds one insert adapter and two delete statements once, and the callables can
 * reach them through the store reference they are given. Lookup by key goes through a bound query
 * with a fresh cancellation signal. Single writes go through DatabaseCalls.execute, and removal of
 * a record goes through a transaction runner.
 */
package obfuscated;

import android.os.CancellationSignal;

import com.urbanairship.cache.CacheDatabase_Impl;

public final class CacheItemStore implements CacheItemAccess {
    public final CacheConverters converters = new CacheConverters();
    public final CacheDatabase_Impl database;
    public final EntityInserter insertAdapter;
    public final SharedStatement deleteStatement;
    public final SharedStatement deleteAllStatement;

    public CacheItemStore(CacheDatabase_Impl database) {
        this.database = database;
        insertAdapter = new CacheItemInsertAdapter(this, database);
        deleteStatement = new DeleteByKeyStatement(database);
        deleteAllStatement = new DeleteAllStatement(database);
    }

    @Override
    public final Object getByKey(String key, SuspendHandle continuation) {
        // Acquires a query with one bind argument, and the next line fills placeholder 1 with the
        // key before the query is handed off.
        BoundQuery query = BoundQuery.acquire(1, "select * from cacheItems where `key` = ?");
        query.bindString(1, key);
        CancellationSignal signal = CancellationSignals.create();
        GetByKeyCallable callable = new GetByKeyCallable(this, query);
        // The helper takes a SuspendFrame, so any other kind of handle passed here fails this cast
        // with ClassCastException.
        SuspendFrame frame = (SuspendFrame) continuation;
        return DatabaseCalls.executeQuery(database, false, signal, callable, frame);
    }

    @Override
    public final Object deleteByKey(String key, SuspendFrame continuation) {
        DeleteByKeyCallable callable = new DeleteByKeyCallable(this, key);
        return DatabaseCalls.execute(database, callable, continuation);
    }

    @Override
    public final Object insert(CacheRecord item, SuspendHandle continuation) {
        InsertCallable callable = new InsertCallable(this, item);
        return DatabaseCalls.execute(database, callable, continuation);
    }

    @Override
    public final Object remove(CacheRecord item, SuspendFrame continuation) {
        // shared lambda class; 21 selects the case that handles this call
        IndexedLambda block = new IndexedLambda(21, this, item);
        // Removal runs as a block inside a transaction rather than as a single callable like the
        // other writes.
        return TransactionRunner.run(database, block, continuation);
    }

    @Override
    public final Object insertEntry(String key, String value, long timestamp, SuspendHandle continuation) {
        InsertEntryCallable callable = new InsertEntryCallable(this, key, value, timestamp);
        return DatabaseCalls.execute(database, callable, continuation);
    }
}
