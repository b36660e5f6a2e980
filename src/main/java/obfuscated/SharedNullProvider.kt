/*
 * Provider that always returns null, shared through its single INSTANCE.
 */
package obfuscated

import kotlin.jvm.functions.Function0

class SharedNullProvider : Function0<Any?> {

    override fun invoke(): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = SharedNullProvider()
    }
}
