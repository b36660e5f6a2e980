/*
 * Syncs owner's invalidation triggers on the writable database and then opens a transaction on it,
 * ignoring the argument and returning null.
 */
package obfuscated

import kotlin.jvm.functions.Function1

private class ViewStateInvoker : Function1<SqlDatabase, Any?> {
    override fun invoke(sqOpenHelper: SqlDatabase): Any? {
        val database = owner

        database.assertNotMainThread()

        val writable = database.openHelper().writableDatabase()
        database.invalidationTracker.syncTriggers(writable)

        // With write-ahead logging on, a non-exclusive transaction is started; otherwise a plain
        // beginTransaction is used.
        if (writable.isWriteAheadLoggingEnabled()) {
            writable.beginTransactionNonExclusive()
        } else {
            writable.beginTransaction()
        }

        return null
    }

    /**
     * Must be assigned before invoke runs, because reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var owner: Database
}
