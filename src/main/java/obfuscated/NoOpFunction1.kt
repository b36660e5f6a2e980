/*
 * Single-argument function that ignores its input and always returns null.
 */
package obfuscated

import kotlin.jvm.functions.Function1

object NoOpFunction1 : LambdaBase<Any?>(1), Function1<Any?, Nothing?> {
    override fun invoke(value: Any?): Nothing? {
        return null
    }
}
