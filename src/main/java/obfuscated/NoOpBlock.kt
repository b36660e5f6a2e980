/*
 * Singleton one-argument lambda that accepts an Fm7 and does nothing with it.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

private object NoOpBlock : Lambda<Unit>(1), (Fm7) -> Unit {
    override fun invoke(p: Fm7) {
    }
}
