/*
 * A Closeable interface for a SQLite database handle. It covers row deletes, inserts and updates
 * with a conflict algorithm; transactions; compiled statements; raw SQL with or without bind
 * arguments; and queries returning a Cursor. It also exposes state and settings such as version,
 * page size, maximum size, locale, foreign keys and write-ahead logging.
 */
package obfuscated

import android.content.ContentValues
import android.database.Cursor
import java.io.Closeable
import java.util.Locale

interface SupportSqliteDatabase : Closeable {

    fun delete(table: String, whereClause: String?, whereArgs: Array<Any?>?): Int

    fun insert(table: String, conflictAlgorithm: Int, values: ContentValues): Long

    /**
     * whereArgs fill the placeholders in whereClause, and conflictAlgorithm selects how a
     * constraint conflict is handled. The returned Int is the count of affected rows.
     */
    fun update(table: String, conflictAlgorithm: Int, values: ContentValues, whereClause: String?, whereArgs: Array<Any?>?): Int

    /**
     * Both forms open a transaction that endTransaction closes; setTransactionSuccessful is called
     * before endTransaction to keep its changes.
     */
    fun beginTransaction()
    fun beginTransactionNonExclusive()

    fun compileStatement(sql: String): SupportStatement

    fun enableWriteAheadLogging(): Boolean

    fun endTransaction()

    fun execSQL(sql: String)
    fun execSQL(sql: String, bindArgs: Array<Any?>)

    val attachedDbs: List<Any?>

    val isDatabaseIntegrityOk: Boolean
    val isDbLockedByCurrentThread: Boolean
    val isOpen: Boolean
    val isReadOnly: Boolean
    val isWriteAheadLoggingEnabled: Boolean

    val maximumSize: Long
    val pageSize: Long
    val path: String
    val version: Int

    fun needUpgrade(newVersion: Int): Boolean

    fun setForeignKeyConstraintsEnabled(enabled: Boolean)

    fun setLocale(locale: Locale)

    fun setMaxSqlCacheSize(cacheSize: Int)

    /**
     * Returns a Long with the maximum size in effect after the call, which need not equal
     * numBytes.
     */
    fun setMaximumSize(numBytes: Long): Long

    fun setPageSize(numBytes: Long)

    fun setVersion(version: Int)

    fun setTransactionSuccessful()

    fun query(query: SupportQuery): Cursor

    fun inTransaction(): Boolean

}
