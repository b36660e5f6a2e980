/*
 * Deletes the rows in the owner's table whose key column matches any entry in keys, and binds the
 * keys as query arguments.
 */
package obfuscated

import android.database.sqlite.SQLiteDatabase
import kotlin.jvm.internal.Lambda

internal class DeleteByKeysAction protected constructor() : Lambda<Unit>(1), Function1<SQLiteDatabase, Unit> {
    /**
     * Set both fields before invoke; otherwise an UninitializedPropertyAccessException is thrown.
     */
    lateinit var owner: TableOwner
    lateinit var keys: Set<String>

    override fun invoke(sqLiteDatabase: SQLiteDatabase) {
        sqLiteDatabase.delete(
            owner.tableName,
            "key IN (" + keys.joinToString(", ", transform = SqlPlaceholder.transform) + ")",
            keys.toTypedArray()
        )
    }
}
