/*
 * Keeps fixed design values as single instances on the TalvovioTheme object, and TalvovioColors
 * reads from them. The constructors are internal, so code outside the module reaches the tokens
 * only through these objects. Invoking TalvovioTheme wraps content in FairThemeContainer.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.talvovio.meincongstar.core.ui.fairtheme.FairThemeContainer

/**
 * The app's own design tokens for its newer Compose screens (colours, spacings, sizes, text
 * styles), on the same scale as FairTheme. TalvovioTheme { } wraps content in the app's theme.
 */
object TalvovioTheme {
    val colors = TalvovioColorTokens()
    val spacing = TalvovioSpacing()
    /**
     * dimensions is the same instance as spacing, not a copy.
     */
    val dimensions = spacing
    val typography = TalvovioTextStyles()

    @Composable
    operator fun invoke(content: @Composable () -> Unit) {
        // This only delegates to FairThemeContainer. The tokens here are plain values and are not
        // provided to the composition.
        FairThemeContainer(content)
    }
}

class TalvovioColorTokens internal constructor() {
    val background: Color = Color(0xFFFFFFFF)
    val gray100: Color = Color(0xFFF2F2F2)
    val surface: Color = Color(0xFFFFFFFF)
    val surfaceBright: Color = Color(0xFFFFFFFF)
    val textPrimary: Color = Color(0xFF1E0A3C)
    val textSecondary: Color = Color(0xFF9E9E9E)

    /**
     * Labels use textPrimary and disabled text uses textSecondary, so input colours follow these
     * two tokens.
     */
    fun textInputColors(): DefaultTextInputColors = DefaultTextInputColors(label = textPrimary, disabled = textSecondary)
}

class TalvovioSpacing internal constructor() {
    val big: Dp = 24.dp
    /**
     * The FAB paddings equal medium (16 dp) but are separate values.
     */
    val fabBottomPadding: Dp = 16.dp
    val fabEndPadding: Dp = 16.dp
    val medium: Dp = 16.dp
}

class TalvovioTextStyles internal constructor() {
    val body: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    /**
     * body and bodyM are equal styles: 16 sp, normal weight.
     */
    val bodyM: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    val h3: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
    val textStyle5: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
}

/**
 * Text colours by role, read as TalvovioColors.text.primary / .secondary.
 */
object TalvovioColors {
    /**
     * Filled from TalvovioTheme.colors when TalvovioColors is first accessed.
     */
    val text = TextColors(primary = TalvovioTheme.colors.textPrimary, secondary = TalvovioTheme.colors.textSecondary)

    class TextColors(val primary: Color, val secondary: Color)
}
