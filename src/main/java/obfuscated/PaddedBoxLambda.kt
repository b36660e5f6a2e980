/*
 * Renders a placeholder as an object usable wherever a composable taking a Modifier is expected.
 * It applies the captured alpha to the given modifier, centers a Box on it, and draws
 * PlaceholderText with the theme's body1 style.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box

@ClassMarker
private class PaddedBoxLambda(
    private val alpha: Float,
    private val colorState: FieldColors,
    private val enabled: Boolean,
    private val content: @Composable () -> Unit
) : @Composable (placeholderModifier: Modifier) -> Unit {

    @Composable
    override fun invoke(modifier: Modifier) {
        val boxModifier = modifier.withAlpha(alpha)
        Box(
            modifier = boxModifier,
            contentAlignment = Alignment.Center
        ) {
            // The placeholder color comes from the field colors for the captured enabled flag.
            val disabledColor = colorState.placeholderColor(enabled).value
            AppMaterialTheme.typography.run {
                PlaceholderText(
                    disabledColor = disabledColor,
                    body1 = body1,
                    content = content
                )
            }
        }
    }
}
