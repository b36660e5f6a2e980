/*
 * A no-argument function object that returns EmptyCoroutineContext on every call.
 */
package obfuscated

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function0

object EmptyContextProvider : Function0<EmptyCoroutineContext> {
    override fun invoke(): EmptyCoroutineContext {
        return EmptyCoroutineContext
    }
}
