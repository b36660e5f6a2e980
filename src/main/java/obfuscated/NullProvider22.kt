/*
 * A no-argument function object that returns null on every call.
 */
package obfuscated

import kotlin.jvm.functions.Function0

object NullProvider22 : Function0<Any?> {
    override fun invoke(): Any? = null
}
