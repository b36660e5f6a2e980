/*
 * Callback that writes each received endY value into the given mutable holder.
 */
package obfuscated

internal class EndYUpdater(private val endYDelegate: MutableValue<Float>) : (Float) -> Unit {
    override fun invoke(endY: Float) {
        endYDelegate.setValue(endY)
    }
}
