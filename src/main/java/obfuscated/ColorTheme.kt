package obfuscated

import androidx.compose.ui.graphics.Color

/** Colours of bullet lists (ColorTheme.colors): the bullet and the text beside it. */
object ColorTheme {
    val colors = Colors()

    class Colors internal constructor() {
        val bulletColor: Color = FairColors.palette.accent
        val contentColor: Color = FairColors.palette.content
    }
}
