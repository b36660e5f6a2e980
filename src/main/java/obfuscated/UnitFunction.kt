/*
 * Shared zero-argument function object that does nothing and returns Unit.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal object UnitFunction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit { }
}
