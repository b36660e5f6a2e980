/*
 * Callback that writes each float it receives into the shared lightness state.
 */
package obfuscated

import androidx.compose.runtime.MutableState

class LightnessChangeLambda(private val lightness: MutableState<Float>) : (Float) -> Unit {
    override fun invoke(
        it: Float
    ) {
        lightness.value = it
    }
}
