/*
 * Callable wrapper that renders its fixed text as end-aligned value text. It uses the caller's
 * modifier, the palette's value color and simple line breaking.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class ServiceTextModifierFunction(
    private val text: String
) {
    @Composable
    operator fun invoke(valueModifier: Modifier) {
        AppText(
            text = text,
            modifier = valueModifier,
            style = AppDimens.typography.valueText.copy(
                color = AppColors.palette.valueColor,
                lineBreak = LineBreakMode.simple
            ),
            textAlign = TextAlignment.end
        )
    }
}
