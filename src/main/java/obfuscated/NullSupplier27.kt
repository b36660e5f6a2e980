/*
 * Singleton zero-argument function whose every call returns null.
 */
package obfuscated

import kotlin.jvm.functions.Function0

object NullSupplier27 : Function0<Any?>{
    override fun invoke(): Any? {
        return null
    }
}
