/*
 * Hands the stored version number to db.C and always returns null.
 */
package obfuscated

@Suppress("unused")
private class SetDatabaseVersion(
    var version: Int
) : (v98) -> Any? {

    override fun invoke(db: v98): Any? {
        db.C(version)
        return null
    }

}
