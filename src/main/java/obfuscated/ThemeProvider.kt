/*
 * Composable theme root that supplies colors, typography, shapes, ripple indication and text
 * selection colors to its content through composition locals. It keeps one remembered color scheme
 * object and overwrites its fields from colorScheme on every composition. It then derives
 * selection colors from primary, background and a medium-alpha text color, recomputing them only
 * when those three values change. Finally it wraps the content in ProvideBodyText with the
 * typography.
 */
package obfuscated

import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.takeOrElse

@Composable
fun ThemeProvider(
    colorScheme: ColorScheme3,
    typography: TypeScale = ThemeDefaults.typography,
    shapes: ProviderImpl = ThemeDefaults.shapes,
    content: @Composable () -> Unit
) {
    // The remembered copy is kept in sync with the latest colors
    val rememberedColors = remember { colorScheme.copy() }
    // Copying field by field keeps the same remembered instance, the one provided to ColorRoles,
    // while its values follow the latest scheme.
    rememberedColors.primary = colorScheme.primary
    rememberedColors.primaryVariant = colorScheme.primaryVariant
    rememberedColors.secondary = colorScheme.secondary
    rememberedColors.secondaryVariant = colorScheme.secondaryVariant
    rememberedColors.background = colorScheme.background
    rememberedColors.surface = colorScheme.surface
    rememberedColors.error = colorScheme.error
    rememberedColors.onPrimary = colorScheme.onPrimary
    rememberedColors.onSecondary = colorScheme.onSecondary
    rememberedColors.onBackground = colorScheme.onBackground
    rememberedColors.onSurface = colorScheme.onSurface
    rememberedColors.onError = colorScheme.onError
    rememberedColors.isLight = colorScheme.isLight

    val rippleIndication = createRipple()

    val primary = rememberedColors.primary
    val background = rememberedColors.background
    // If contentColorFor yields an unspecified color, this falls back to LocalForegroundColor and
    // then applies ContentOpacity.medium as alpha.
    val lowestTextColor = rememberedColors.contentColorFor(background)
        .takeOrElse { LocalForegroundColor.current }
        .copy(alpha = ContentOpacity.medium)

    // Keyed on the three colors the contrast checks use, so the search reruns only when one of
    // them changes.
    val selectionColors = remember(primary, background, lowestTextColor) {
        val handleColor = rememberedColors.primary
        val highContrast = calculateContrastRatio(0.4f, primary, lowestTextColor, background)
        val lowContrast = calculateContrastRatio(0.2f, primary, lowestTextColor, background)
        var alpha = 0.4f
        // Alpha 0.4 is kept when it already reaches a 4.5 contrast ratio. Otherwise, if 0.2 also
        // falls below 4.5, the result is 0.2. Only when 0.2 passes and 0.4 fails is alpha searched
        // between them, since a higher alpha gives a lower ratio here.
        if (!(highContrast >= 4.5f)) {
            if (!(lowContrast < 4.5f)) {
                // Binary search for an alpha whose contrast ratio lies just above 4.5
                var low = 0.2f
                var high = 0.4f
                var attempts = 0
                // The first pass re-evaluates 0.4, which is below 4.5, so high stays 0.4 and alpha
                // becomes 0.3. Each later pass halves the interval, for at most seven passes.
                while (attempts < 7) {
                    // offset is the relative excess over 4.5. For example, a ratio of 4.527 gives
                    // 0.006, which lies within 0 to 0.01 and stops the search.
                    val offset = calculateContrastRatio(alpha, primary, lowestTextColor, background) / 4.5f - 1f
                    if (0f <= offset && offset <= 0.01f) {
                        break
                    }
                    if (offset < 0f) {
                        high = alpha
                    } else {
                        low = alpha
                    }
                    attempts++
                    alpha = (high + low) / 2f
                }
            } else {
                alpha = 0.2f
            }
        }
        // Pairs primary unchanged with a copy of primary at the chosen alpha.
        ColorHolder(handleColor, primary.copy(alpha = alpha))
    }

    CompositionLocalProvider(
        ColorRoles provides rememberedColors,
        LocalButtonContentColor provides ContentOpacity.high,
        LocalIndication provides rippleIndication,
        ProviderEntry provides shapes,
        LocalColorHolder provides selectionColors,
        ColorDefaults provides typography,
    ) {
        ProvideBodyText(typography, content)
    }
}
