/*
 * Function object that inserts the values into the table with the chosen conflict algorithm; table
 * and values must be assigned before invoking.
 */
package obfuscated

import android.content.ContentValues

class InsertRowFunction : (SupportSqliteDatabase) -> Long {
    lateinit var table: String

    var conflictAlgorithm = 0

    lateinit var values: ContentValues

    override fun invoke(db: SupportSqliteDatabase): Long =
        db.insert(table, conflictAlgorithm, values)
}
