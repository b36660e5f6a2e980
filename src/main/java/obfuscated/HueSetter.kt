/*
 * Wraps a Compose MutableState<Float> as a function that stores each hue passed in.
 */
package obfuscated

import androidx.compose.runtime.MutableState

internal class HueSetter(private val hue: MutableState<Float>) : (Float) -> Unit {
    override fun invoke(hueValue: Float) {
        hue.value = hueValue
    }
}
