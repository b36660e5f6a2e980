/*
 * Single-argument function object that returns true for any input, including null.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal object AlwaysTruePredicate2 : Lambda<Boolean>(1), Function1<Any?, Boolean> {
    override fun invoke(value: Any?): Boolean = true
}
