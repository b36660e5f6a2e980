/*
 * A zero-argument lambda that holds a key string and never returns a value: invoke calls
 * Reification.unsupported and then throws NullPointerException.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

class ReifiedKeyLambda protected constructor() : Lambda<String>(0), Function0<String> {
    @JvmField
    internal var key: String? = null

    override fun invoke(): String {
        Reification.unsupported()
        throw NullPointerException()
    }
}
