/*
 * Wraps a call to limitSize on a database as a one-argument function, using a byte limit that is
 * set through the mutable field before invoking.
 */
package obfuscated

import kotlin.jvm.functions.Function1

internal class DatabaseLongQuery : LambdaBase<Long>(1),
    Function1<SupportSqliteDatabase, Long> {
    var numBytes: Long = 0L

    override fun invoke(
        db: SupportSqliteDatabase
    ): Long =
        db.limitSize(this.numBytes)
}
