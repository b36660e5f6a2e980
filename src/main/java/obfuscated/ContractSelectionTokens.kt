/*
 * Fixed Compose sizes, text styles and colours, each group built once inside its object and read
 * through a property, for example ContractSelectionTokens.dimensions.logoSize. The internal
 * constructors keep code outside the module from building further instances.
 */
package obfuscated

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Design tokens of the contract selection header: logo and avatar sizes, the msisdn pill and the
 * contract line (light and dark).
 */
object ContractSelectionTokens {
    val dimensions = Dimensions()
    val typography = Typography()
    val colors = Colors()

    class Dimensions internal constructor() {
        val logoSize: Dp = 40.dp
        // The dark logo is 8 dp smaller than the 40 dp light logo.
        val logoSizeDark: Dp = 32.dp
        val avatarSize: Dp = 40.dp
        val imageTopPadding: Dp = 4.dp
        val msisdnCornerRadius: Dp = 4.dp
        val contractStartPadding: Dp = 8.dp
    }

    class Typography internal constructor() {
        val msisdn: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
        /**
         * Differs from msisdn only in weight, Normal instead of Bold; contract and contractDark
         * are equal.
         */
        val msisdnDark: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
        val contract: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
        val contractDark: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    }

    class Colors internal constructor() {
        val msisdnBackground: Color = Color(0xFFFFFFFF)
        /**
         * msisdnText and contractText hold the same value.
         */
        val msisdnText: Color = Color(0xFF1E0A3C)
        val contractText: Color = Color(0xFF1E0A3C)
    }
}

/**
 * The header's spacing scale.
 */
object SpacingTokens {
    val spacing = Spacing()
    /**
     * default is the same instance as spacing, so both names read identical values.
     */
    val default = spacing

    class Spacing internal constructor() {
        val small: Dp = 8.dp
        val medium: Dp = 16.dp
        val large: Dp = 24.dp
        /**
         * Several names share a value: 24 dp for large, buttonTop, headerTop and headerTopPadding,
         * and 16 dp for medium, contentGap, horizontalPadding, rowTop and screenHorizontal.
         * Changing one of them does not move the others.
         */
        val buttonTop: Dp = 24.dp
        val contentGap: Dp = 16.dp
        val headerTop: Dp = 24.dp
        val headerTopPadding: Dp = 24.dp
        val horizontalPadding: Dp = 16.dp
        val rowTop: Dp = 16.dp
        val screenHorizontal: Dp = 16.dp
    }
}
