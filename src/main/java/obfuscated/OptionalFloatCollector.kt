/*
 * Calls the supplier once and adds a non-null result to the list, returning true; a null result
 * leaves the list unchanged and returns false.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class OptionalFloatCollector(
    private val action: () -> Float?,
) : Lambda<Boolean>(1), (MutableList<Float>) -> Boolean {
    override fun invoke(list: MutableList<Float>): Boolean {
        val f = action()
        val z: Boolean
        if (f == null) {
            z = false
        } else {
            list.add(f)
            z = true
        }
        return z
    }
}
