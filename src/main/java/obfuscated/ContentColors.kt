package obfuscated

import androidx.compose.ui.graphics.Color

/** Text and icon colours of content on the screen background. */
object ContentColors {
    val standard = ContentColorSet(text = AppTheme.colors.text, icon = AppTheme.colors.iconColor)
}

data class ContentColorSet(val text: Color, val icon: Color)
