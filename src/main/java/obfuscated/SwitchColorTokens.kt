package obfuscated

import androidx.compose.ui.graphics.Color

/** The colors of the app's switch: handle and track, on and off. */
object SwitchColorTokens {
    class SwitchColors(
        val handleSelectedColor: Color,
        val handleUnselectedColor: Color,
        val trackSelectedColor: Color,
        val trackUnselectedColor: Color,
    )

    val colors = SwitchColors(
        handleSelectedColor = Color.White,
        handleUnselectedColor = Color.White,
        trackSelectedColor = AppTheme.colors.link,
        trackUnselectedColor = Color(0xFFB4AFBE),
    )
}
