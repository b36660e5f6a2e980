/*
 * Callback run with a SQLiteDatabase that removes rows in the owner's table whose expiry equals -2
 * and reports their keys to the owner's keys-changed handler. The lookup runs before the delete,
 * so the keys are still known after the rows are gone. When the lookup finds nothing, no delete
 * runs and no handler is called.
 */
package obfuscated

import android.database.sqlite.SQLiteDatabase

import java.util.ArrayList

private class ExpiredEntryDeleter(
    private val owner: ExpiryStore
) : (SQLiteDatabase) -> Unit {
    override fun invoke(db: SQLiteDatabase) {
        // The lookup and the delete use the same where clause and argument, so they select the
        // same rows.
        val selectionArgs = arrayOf((-2L).toString())

        // Find entries stored with an expiry of -2
        val expiredEntries = owner.findEntries("expiry = ?", selectionArgs)
        if (expiredEntries.isNotEmpty()) {

            // Delete those entries
            db.delete(owner.tableName, "expiry = ?", selectionArgs)

            // Notify listener about the removed keys
            val handler = owner.keysChangedHandler
            if (handler != null) {
                // Only the keys of the found entries are collected, and the handler is called only
                // when one is set.
                val mapped = ArrayList<String>(expiredEntries.size)
                for (entry in expiredEntries.entries) {
                    mapped.add(entry.key)
                }
                val keys = CollectionUtils.toSet(mapped)
                handler.invoke(keys)
            }
        }
    }
}
