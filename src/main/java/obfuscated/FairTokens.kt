package obfuscated

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * FairTheme's colour tokens as the fair-theme views read them (FairColors.palette.text,
 * FairColors.primaryColors.backgroundVariant, FairColors.text.active ...): one set under several
 * group names, on the app's palette (text #1E0A3C, accent #E6007E, grey #5A5A5A / #9E9E9E).
 */
object FairColors {
    val palette = FairColorSet()
    val primaryColors = palette
    val text = palette
    val default = palette
}

class FairColorSet internal constructor() {
    val accent: Color = Color(0xFFE6007E)
    val active: Color = Color(0xFF1E0A3C)
    val background: Color = Color(0xFFFFFFFF)
    val backgroundVariant: Color = Color(0xFFF2F2F2)
    val backgroundVariant60: Color = Color(0xFF5A5A5A)
    val backgroundVariant90: Color = Color(0xFF1E0A3C)
    val backgroundVariant100: Color = Color(0xFFFFFFFF)
    val content: Color = Color(0xFF1E0A3C)
    val contentSecondary: Color = Color(0xFF5A5A5A)
    val headlineText: Color = Color(0xFF1E0A3C)
    val icon: Color = Color(0xFF1E0A3C)
    val inactive: Color = Color(0xFF9E9E9E)
    val primary: Color = Color(0xFF5A5A5A)
    val text: Color = Color(0xFF1E0A3C)
    val white: Color = Color(0xFFFFFFFF)
}

/** FairTheme's spacings, on the app's 4 dp grid (FairDimensions.spacing.contentPadding ...). */
object FairDimensions {
    val spacing = FairSpacing()

    class FairSpacing internal constructor() {
        val contentPadding: Dp = 16.dp
        val dividerHeight: Dp = 1.dp
        val elementGap: Dp = 8.dp
        val footnoteIconSize: Dp = 16.dp
        val footnotePadding: Dp = 8.dp
        val iconPadding: Dp = 8.dp
        val labelBottomPadding: Dp = 4.dp
        val outerPadding: Dp = 16.dp
        val textGap: Dp = 4.dp
    }
}

/** FairTheme's corner sizes (FairShapes.corners.card). */
object FairShapes {
    val corners = Corners()

    class Corners internal constructor() {
        val card: Dp = 8.dp
    }
}

/** The card tokens: content colour and corner radius (CardTheme.colors / .dimensions / .shapes). */
object CardTheme {
    val colors = CardColors()
    val dimensions = CardDimensions()
    val shapes = dimensions

    class CardColors internal constructor() {
        val contentColor: Color = Color(0xFF1E0A3C)
    }

    class CardDimensions internal constructor() {
        val cornerRadius: Dp = 8.dp
    }
}
