/*
 * Copies the app's content and accent colours at construction, plus the background at 75% opacity;
 * these values never change afterwards.
 */
package obfuscated

import androidx.compose.ui.graphics.Color

@DataClassAnnotation
public class DefaultColors {
    public val background: Color

    public val content: Color

    public val accent: Color

    init {
        val colors = AppDimens.colors
        this.background = colors.background.copy(alpha = 0.75f)
        this.content = colors.content
        this.accent = colors.accent
    }
}
