/*
 * Groups the eight colors of a top-up amount option as unselected and selected pairs for
 * background, text, radio button and radio button background. Each pair defaults to an AppDimens
 * color role, and copy can override single entries.
 */
package obfuscated

import androidx.compose.ui.graphics.Color

@DataClassAnnotation
data class TopUpAmountOptionColors(
    val background: Color = AppDimens.colors.background,
    val selectedBackground: Color = AppDimens.colors.primary,
    val textColor: Color = AppDimens.colors.onSurface,
    val selectedTextColor: Color = AppDimens.colors.onPrimary,
    val radioButtonColor: Color = AppDimens.colors.primary,
    val selectedRadioButtonColor: Color = AppDimens.colors.onPrimary,
    val radioButtonBackgroundColor: Color = AppDimens.colors.background,
    val selectedRadioButtonBackgroundColor: Color = AppDimens.colors.onSurface,
)
