/*
 * When invoked with a database, removes each listed item's key from the store's cache, in list
 * order.
 */
package obfuscated

import android.database.sqlite.SQLiteDatabase

internal class RemoveItemsTransaction(
    val items: List<PersistentItem>,
    val store: PersistentStore
) : Function1<SQLiteDatabase, Unit> {

    override fun invoke(database: SQLiteDatabase) {
        for (item in items) {
            store.cache.remove(item.key)
        }
    }
}
