/*
 * No-argument function that does nothing and returns Unit, shared through one instance.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

private class UnitProvider : Lambda<Unit>(0), () -> Unit {
    companion object {
        @JvmField
        val instance = UnitProvider()
    }

    override fun invoke(): Unit = Unit
}
