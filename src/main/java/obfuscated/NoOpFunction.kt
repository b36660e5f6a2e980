/*
 * Supplies a shared one-argument function over SemanticsScope whose invoke does nothing.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class NoOpFunction : Lambda<Unit>(1), (SemanticsScope) -> Unit {

    override fun invoke(scope: SemanticsScope) {
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpFunction()
    }
}
