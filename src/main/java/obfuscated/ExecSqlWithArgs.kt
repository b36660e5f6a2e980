/*
 * Runs the stored SQL statement with its bind arguments on the given database; both lateinit
 * fields must be set before invoke or it throws.
 */
package obfuscated

internal class ExecSqlWithArgs protected constructor() : Function1<SupportSqliteDatabase, Any?> {

    lateinit var sql: String

    lateinit var bindArgs: Array<Any?>

    override fun invoke(db: SupportSqliteDatabase): Any? {
        db.execSQL(this.sql, this.bindArgs)
        return null
    }
}
