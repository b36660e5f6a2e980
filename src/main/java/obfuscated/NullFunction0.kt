/*
 * Zero-argument function object whose every call returns null.
 */
package obfuscated

import kotlin.jvm.functions.Function0

object NullFunction0 : Function0<Nothing?> {
    override fun invoke(): Nothing? {
        return null
    }
}
