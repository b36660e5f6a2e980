/*
 * Deletes rows from table with whereClause and whereArgs, returning the result of db.delete.
 */
package obfuscated

internal class DeleteRowsLambda protected constructor() : Function1<SupportSqliteDatabase, Int> {
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    internal lateinit var table: String

    internal var whereArgs: Array<Any?>? = null

    internal var whereClause: String? = null

    public override operator fun invoke(db: SupportSqliteDatabase): Int {
        return db.delete(table, whereClause, whereArgs)
    }
}
