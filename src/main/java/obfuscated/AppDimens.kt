package obfuscated

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * One shared instance each of colors, spacing and typography.
 */
@Immutable
object AppDimens {

    @JvmField
    val colors = ColorPalette3()

    @JvmField
    val spacing = AppDimens2()

    @JvmField
    val typography = ResetPasswordTypography()

    /** The spacings the recommendation explanations use: between sections, elements and content edges. */
    fun sectionSpacing(): Dp = 16.dp

    fun spacing(): Dp = 8.dp

    fun contentSpacing(): Dp = 16.dp

    /** The element spacing times [factor]. */
    fun scaledSpacing(factor: Float): Dp = spacing() * factor
}
