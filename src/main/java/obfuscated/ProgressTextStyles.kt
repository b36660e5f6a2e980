/*
 * Holds two W700 text styles in the app font family that differ in size and letter spacing.
 */
package obfuscated

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import de.talvovio.meincongstar.core.ui.AppTheme

@GeneratedMarker
object ProgressTextStyles {

    /**
     * A letter spacing of -0.5 em tightens each glyph step by half the font size, which is 30 sp
     * at 60 sp.
     */
    val LARGE_TEXT_STYLE = TextStyle(
        fontFamily = AppTheme.appFontFamily,
        fontWeight = FontWeight.W700,
        fontSize = 60.sp,
        letterSpacing = (-0.5).em,
    )

    val SMALL_TEXT_STYLE = TextStyle(
        fontFamily = AppTheme.appFontFamily,
        fontWeight = FontWeight.W700,
        fontSize = 22.sp,
    )

}
