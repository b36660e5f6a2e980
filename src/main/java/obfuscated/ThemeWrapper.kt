/*
 * Builds a MaterialTheme from the context theme's AppCompat attributes and renders content inside
 * it. The attributes are read inside remember, which is keyed on the theme object. They become an
 * optional colour set and an optional typography, packed into QA8. Any part that is switched off
 * or unreadable falls back to the enclosing MaterialTheme, and shapes pass straight through.
 */
package obfuscated

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun ThemeWrapper(
    context: Context = LocalContext.current,
    readColors: Boolean = true,
    readTypography: Boolean = true,
    shapes: Shapes = MaterialTheme.shapes,
    content: @Composable (() -> Unit)
) {
    val theme = context.getTheme()
    val themeParameters = remember(theme) {
        val typedArray = context.obtainStyledAttributes(R.styleable.AppCompatThemeAdapterTheme)

        // A missing value at index 9 aborts with IllegalArgumentException before any colour or
        // font is read.
        if (!typedArray.hasValue(9)) {
            throw IllegalArgumentException("createAppCompatTheme requires the host context's theme to extend Theme.AppCompat")
        }

        val colorScheme = if (readColors) {
            // getBoolean(8, true) chooses the base palette. It uses the light defaults when the
            // value is true or absent, otherwise the dark palette below. The base palette supplies
            // surface and any field not overridden.
            val defaultColors = if (typedArray.getBoolean(8, true)) {
                lightColors()
            } else {
                // Dark palette used when the theme is not a light one
                Colors(
                    Color(0xFFBB86FC),
                    Color(0xFF3700B3),
                    Color(0xFF03DAC6),
                    Color(0xFF03DAC6),
                    Color(0xFF121212),
                    Color(0xFF121212),
                    Color(0xFFCF6679),
                    Color.Black,
                    Color.Black,
                    Color.White,
                    Color.White,
                    Color.Black,
                    false
                )
            }

            val primary = VX8.b(typedArray, 5)
            val primaryVariant = VX8.b(typedArray, 6)
            val onPrimary = TY0.a(primary)
            val secondary = VX8.b(typedArray, 3)
            val onSecondary = TY0.a(secondary)
            // Alpha is forced to 1 so the contrast checks below judge the opaque colour.
            // Unspecified is left untouched so those checks can detect it.
            var textColorPrimary = VX8.b(typedArray, 1)
            if (textColorPrimary != Color.Unspecified) {
                textColorPrimary = textColorPrimary.copy(alpha = 1.0F)
            }
            // Surface is never read from the theme; it always comes from the chosen base palette.
            val surface = defaultColors.surface
            // The primary text color is only used where it contrasts enough with its background
            val onSurface = if (textColorPrimary != Color.Unspecified &&
                y31.d(textColorPrimary.luminance(), surface.luminance()) >= 4.5
            ) {
                textColorPrimary
            } else {
                TY0.a(surface)
            }
            val background = VX8.b(typedArray, 0)
            val onBackground = if (textColorPrimary != Color.Unspecified &&
                y31.d(textColorPrimary.luminance(), background.luminance()) >= 4.5
            ) {
                textColorPrimary
            } else {
                TY0.a(background)
            }
            val error = VX8.b(typedArray, 4)

            // secondaryVariant reuses secondary, and onError comes from TY0.a(error), just as
            // onPrimary and onSecondary are derived.
            defaultColors.copy(
                primary = primary,
                primaryVariant = primaryVariant,
                secondary = secondary,
                secondaryVariant = secondary,
                background = background,
                surface = surface,
                error = error,
                onPrimary = onPrimary,
                onSecondary = onSecondary,
                onBackground = onBackground,
                onSurface = onSurface,
                onError = TY0.a(error)
            )
        } else {
            null
        }

        // The font at index 7 wins; index 2 is tried only when 7 yields null, and no font means no
        // typography override.
        val mappedTypography = if (readTypography) {
            val fontFamily = VX8.c(typedArray, 7)
                ?: VX8.c(typedArray, 2)
            if (fontFamily != null) {
                Typography(fontFamily.a)
            } else {
                null
            }
        } else {
            null
        }

        val parameters = QA8(colorScheme, mappedTypography)
        // Recycling comes after every read, since a recycled TypedArray must not be read again.
        typedArray.recycle()
        parameters
    }

    // Null parts fall back to the MaterialTheme values at this point in the composition.
    val colors = themeParameters.a ?: MaterialTheme.colors
    val typography = themeParameters.b ?: MaterialTheme.typography

    MaterialTheme(colors, typography, shapes) {
        content()
    }
}
