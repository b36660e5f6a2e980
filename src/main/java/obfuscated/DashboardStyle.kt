package obfuscated

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The dashboard's design tokens: the header behind the contract selection and the space above the
 * cards. The other objects here are the fair theme's groups the dashboard reads under their own
 * names (spacing, card style, overlay, refresh indicator, button sizes).
 */
object DashboardStyle {
    val colors = Colors()
    val dimens = Dimens()

    class Colors internal constructor() {
        val headerBackground: Color = Color(0xFFF2F2F2)
    }

    class Dimens internal constructor() {
        val contentTopPadding: Dp = 16.dp
    }
}

object FairDimens {
    val spacing = Spacing()

    class Spacing internal constructor() {
        val paddingSmall: Dp = 4.dp
        val paddingHalf: Dp = 8.dp
        val paddingMedium: Dp = 12.dp
        val padding: Dp = 16.dp
        val paddingLarge: Dp = 24.dp
    }
}

object FairStyle {
    val colors = Colors()
    val dimens = Dimens()

    class Colors internal constructor() {
        val iconTint: Color = Color(0xFF5A5A5A)
        val highlight: Color = Color(0xFFE6007E)
    }

    class Dimens internal constructor() {
        val cornerRadius: Dp = 8.dp
    }
}

object FairOverlay {
    val colors = Colors()

    class Colors internal constructor() {
        val scrim: Color = Color(0x99FFFFFF)
    }
}

object FairRefreshStyle {
    val colors = Colors()

    class Colors internal constructor() {
        val backgroundColor: Color = Color(0xFFFFFFFF)
        val contentColor: Color = Color(0xFFE6007E)
    }
}

object ThemeDimensions {
    val defaults = Defaults()

    class Defaults internal constructor() {
        val buttonWidth: Dp = 160.dp
    }
}
