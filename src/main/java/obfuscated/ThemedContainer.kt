package obfuscated

import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reads false where no provider sets it.
 */
val LocalThemeEnabled = staticCompositionLocalOf { false }

/**
 * Provides a theme for the compositions it contains.
 *
 * @param colors Color theme values.
 * @param shapes Shape theme values.
 * @param typography Typography theme values.
 * @param content Composable to render.
 */
@Composable
fun Container(
    colors: ThemeColors = ThemeDefaults.colors,
    shapes: ThemeShapes = ThemeDefaults.shapes,
    typography: ThemeTokens = ThemeDefaults.typography,
    content: @Composable () -> Unit,
) {
    val ripple = rememberThemeRipple()
    val accent = colors.accent
    // Selection colors are rebuilt only when the accent changes, with the background at 40% alpha.
    val selectionColors = remember(accent) {
        SelectionColors(accent, accent.copy(alpha = 0.4f))
    }
    // Every theme local is provided before the content runs, so nested lookups see this theme's
    // values.
    CompositionLocalProvider(
        LocalThemeColors provides colors,
        LocalIndication provides ripple,
        LocalRippleStyle provides ThemeRipple.Default,
        LocalThemeShapes provides shapes,
        LocalSelectionColors provides selectionColors,
        LocalThemeTypography provides typography,
    ) {
        // The body style becomes the default text style for the content.
        ProvideTextAppearance(typography.body) {
            content()
        }
    }
}
