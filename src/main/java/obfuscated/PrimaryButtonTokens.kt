/*
 * Holds the fixed design values that a primary button reads. There is one shared instance each of
 * colours, sizes and text styles, created when ButtonTokens is first accessed. Every public colour
 * token comes from four private base colours or is transparent, so the filled, outline, text and
 * neutral text styles stay in step when a base value changes.
 */
package obfuscated

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The PrimaryButton's design tokens: background, content, icon and border colours per style
 * (filled, outline, text in primary and neutral) in enabled and disabled state, its sizes and its
 * uppercase label styles.
 */
object ButtonTokens {
    val colors = Colors()
    val dimensions = Dimensions()
    val typography = Typography()

    class Colors internal constructor() {
        // These are the base colours. Each public token below is one of them or transparent, so
        // changing a base changes every style that uses it.
        private val primary = Color(0xFFE6007E)
        private val neutral = Color(0xFF1E0A3C)
        private val disabled = Color(0xFFBDBDBD)
        private val onPrimary = Color(0xFFFFFFFF)

        val filledPrimary: Color = primary
        val filledPrimaryDisabled: Color = disabled
        val onFilledPrimary: Color = onPrimary
        // Content and icon on the filled style keep onPrimary when disabled, so only the
        // background switches to the disabled colour.
        val onFilledPrimaryDisabled: Color = onPrimary
        val iconFilledPrimary: Color = onPrimary
        val iconFilledPrimaryDisabled: Color = onPrimary

        // The outline and text styles have transparent backgrounds in both states. Their content,
        // icon and border colours carry the difference between enabled and disabled.
        val outlineColor: Color = Color.Transparent
        val outlineColorDisabled: Color = Color.Transparent
        val onOutlineColor: Color = primary
        val onOutlineColorDisabled: Color = disabled
        val iconOutline: Color = primary
        val iconOutlineDisabled: Color = disabled

        val textPrimary: Color = Color.Transparent
        val textPrimaryDisabled: Color = Color.Transparent
        val onTextPrimary: Color = primary
        val onTextPrimaryDisabled: Color = disabled
        val iconTextPrimary: Color = primary
        val iconTextPrimaryDisabled: Color = disabled
        val borderPrimary: Color = primary
        val borderPrimaryDisabled: Color = disabled

        val textNeutralPrimary: Color = Color.Transparent
        val textNeutralPrimaryDisabled: Color = Color.Transparent
        val onTextNeutralPrimary: Color = neutral
        val onTextNeutralPrimaryDisabled: Color = disabled
        val iconTextNeutralPrimary: Color = neutral
        val iconTextNeutralPrimaryDisabled: Color = disabled
        val borderNeutralPrimary: Color = neutral
        val borderNeutralPrimaryDisabled: Color = disabled
    }

    class Dimensions internal constructor() {
        val borderWidth: Dp = 1.dp
        val cornerRadius: Dp = 24.dp
        val heightMedium: Dp = 40.dp
        val heightLarge: Dp = 48.dp
    }

    class Typography internal constructor() {
        /**
         * The small and large label styles differ only in font size, and both are bold.
         */
        val uppercaseButtonSmall: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold)
        val uppercaseButtonLarge: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}
