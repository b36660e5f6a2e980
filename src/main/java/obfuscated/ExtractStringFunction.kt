/*
 * Maps a SupportSqliteDatabase to the string returned by getPath.
 */
package obfuscated

internal object ExtractStringFunction : LambdaBase<String>(1), (SupportSqliteDatabase) -> String {
    override fun invoke(obj: SupportSqliteDatabase): String {
        return obj.getPath()
    }
}
