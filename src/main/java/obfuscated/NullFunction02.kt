/*
 * Singleton zero-argument function whose invoke returns null on every call.
 */
package obfuscated

import kotlin.jvm.functions.Function0

public object NullFunction02 : Function0<Any?> {
    override fun invoke(): Any? {
        return null
    }
}
