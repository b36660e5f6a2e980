/*
 * Provides a singleton zero-argument function whose every invocation returns null.
 */
package obfuscated

import kotlin.jvm.functions.Function0

object NullSupplier10 : Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }
}
