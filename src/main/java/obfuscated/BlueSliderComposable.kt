/*
 * Composable wrapper that shows BlueSlider with the stored blue value and change callback each
 * time it is invoked.
 */
package obfuscated

import androidx.compose.runtime.Composable

class BlueSliderComposable(private val blue: Float, private val onValueChange: (Float) -> Unit) {

    @Composable
    operator fun invoke() {
        BlueSlider(
            value = blue,
            onValueChange = onValueChange
        )
    }
}
