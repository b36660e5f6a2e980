/*
 * Bridges a two-argument BiFunction into a coroutine cancellation.
 */
package obfuscated

import java.util.function.BiFunction

internal class ExceptionHandler<T> protected constructor() : CoroutineBase<T>(null, false), BiFunction<Any?, Any?, Any> {
    override fun onError(throwable: Throwable?, handled: Boolean) {
        throw NullPointerException()
    }

    override fun onSuccess(value: Any?) {
        throw NullPointerException()
    }

    /**
     * apply ignores t; u must be null or a Throwable, or the cast throws; then cancel(null) runs
     * and Unit is returned.
     */
    override fun apply(t: Any?, u: Any?): Any {
        u as Throwable?
        cancel(null)
        return Unit
    }
}
