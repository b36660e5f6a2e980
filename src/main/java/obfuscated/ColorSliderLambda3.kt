/*
 * Composable that passes a modifier, the red, green, blue and alpha values and their four change
 * callbacks unchanged to PaddedBoxLayout.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun ColorSliderLambda3(
    modifier: Modifier,
    red: Float,
    green: Float,
    blue: Float,
    alpha: Float,
    onRedChange: (Float) -> Unit,
    onGreenChange: (Float) -> Unit,
    onBlueChange: (Float) -> Unit,
    onAlphaChange: (Float) -> Unit
) {
    PaddedBoxLayout(modifier, red, green, blue, alpha, onRedChange, onGreenChange, onBlueChange, onAlphaChange)
}
