/*
 * Provides a stateless zero-argument function that returns the result of Outlined.checkedToString.
 * Callers share the single INSTANCE.
 */
package obfuscated

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class EmptyStringSupplier : Lambda<String>(0), Function0<String> {
    override fun invoke(): String = Outlined.checkedToString("toString(...)")

    companion object {
        val INSTANCE = EmptyStringSupplier()
    }
}
