/*
 * A function object that takes no arguments and returns null on every call.
 */
package obfuscated

import kotlin.jvm.functions.Function0

object NullSupplier24 : Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }
}
