/*
 * Makes a new throwable through a reflective constructor that takes a message and a cause. It
 * copies the cause's message and chains the cause to the new throwable.
 */
package obfuscated

import java.lang.reflect.Constructor

internal class ThrowableRewrapper(
    private val constructor: Constructor<*>
) : (Throwable) -> Throwable {
    override fun invoke(cause: Throwable): Throwable {
        val newThrowable = constructor.newInstance(
            cause.message, cause
        )
        return newThrowable as Throwable
    }
}
