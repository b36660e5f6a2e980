/*
 * Provides size, padding and color defaults for a composable. defaultColors builds a
 * ThemedColorScheme from a transparent color, a background that is either passed in or taken from
 * the theme accent, and the theme content color at 0.38 alpha.
 */
package obfuscated

import androidx.compose.runtime.Composer

@AnnotationD
@AnnotationC
internal object ContentDefaults {
    init {
        PaddingValues3(16.0f, 8.0f, 16.0f, 8.0f)
    }

    val minWidth = 64.0f
    val minHeight = 36.0f
    val compactPadding = PaddingValues3(8.0f, 8.0f, 8.0f, 8.0f)

    @JvmStatic
    fun defaultColors(
        backgroundColor: Long,
        composer: Composer,
        defaults: Int
    ): ThemeColorSource {
        var background = backgroundColor
        val ui = ColorValue.transparent
        // bit 2 set: no background color was passed, use the theme's
        if ((defaults and 2) != 0) {
            background = AppTheme.colors(composer).accent()
        }
        val themeColorSource =
            ColorValue.copyWithAlpha(AppTheme.colors(composer).content(), ButtonTokens2.alpha(0.38f, 0.38f, composer), 14)
        // The transparent color fills the first and third slots, and the background goes in the
        // second.
        return ThemedColorScheme(ui, background, ui, themeColorSource)
    }
}
