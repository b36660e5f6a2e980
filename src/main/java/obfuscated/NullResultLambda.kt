/*
 * Function over a DatabaseConnection that always returns null, whatever it is given.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class NullResultLambda : Lambda<Any?>(1), Function1<DatabaseConnection, Any?> {
    override fun invoke(database: DatabaseConnection): Any? = null

    companion object {
        init {
            NullResultLambda()
        }
    }
}
