/*
 * A singleton no-argument function that always returns null.
 */
package obfuscated

import kotlin.jvm.functions.Function0

object NullSupplier19 : Function0<Nothing?> {
    override fun invoke(): Nothing? {
        return null
    }
}
