/*
 * Function object that applies its cacheSize to a database's maximum SQL cache size and returns
 * null; set cacheSize before invoking, since invoke reads it at call time.
 */
package obfuscated

import kotlin.jvm.functions.Function1

internal class CacheSizeSetter : LambdaBase<Any?>(1), Function1<SupportSqliteDatabase, Any?> {
    @JvmField
    var cacheSize: Int = 0

    override fun invoke(db: SupportSqliteDatabase): Any? {
        db.setMaxSqlCacheSize(cacheSize)
        return null
    }
}
