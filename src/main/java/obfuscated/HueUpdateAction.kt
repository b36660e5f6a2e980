/*
 * Stores each received hue value in the hue state and does nothing else.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class HueUpdateAction(
    private val hueState: ValueState<Float>,
) : Lambda<Unit>(1), (Float) -> Unit {
    override fun invoke(it: Float) {
        hueState.value = it
    }
}
