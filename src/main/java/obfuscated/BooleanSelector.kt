/*
 * Exposes SupportSqliteDatabase.isEnabled() as a one-argument function returning Boolean.
 */
package obfuscated

internal object BooleanSelector : Function1<SupportSqliteDatabase, Boolean> {
    override fun invoke(obj: SupportSqliteDatabase) = obj.isEnabled()
}
