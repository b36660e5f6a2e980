/*
 * Holds four padding values, each defaulting to a shared app dimension or spacing constant and
 * overridable per argument.
 */
package obfuscated

import androidx.compose.ui.unit.Dp

class ScreenSpacing(
    val paddingStart: Dp = AppDimens.values.bottombar_height,
    val paddingTop: Dp = AppDimens.values.accountcontractSwiperview_marginVertical,
    val paddingEnd: Dp = AppSpacing.values.horizontal,
    val paddingBottom: Dp = AppSpacing.values.horizontal_half
)
