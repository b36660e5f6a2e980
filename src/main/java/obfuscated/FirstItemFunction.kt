/*
 * Calls the wrapped function on a list's first item; an empty list throws.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class FirstItemFunction<T>(private val function: SwitchLambda<T>) : Lambda<T>(1), Function1<List<T>, T> {
    override operator fun invoke(items: List<T>): T = function(items[0])
}
