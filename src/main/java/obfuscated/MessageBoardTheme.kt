/*
 * One shared, fixed set of colours for the message board card.
 */
package obfuscated

import androidx.compose.ui.graphics.Color

/** The colours of the dashboard's message board card. */
object MessageBoardTheme {
    /**
     * Built once with every default; construct MessageBoardColors with arguments to get a
     * different palette.
     */
    val colors = MessageBoardColors()

    /**
     * Headline background, description text and the active indicator all use one colour.
     */
    class MessageBoardColors(
        val background: Color = Color.White,
        val border: Color = Color(0xFFE0E0E0),
        val headlineBackground: Color = Color(0xFF1E0A3C),
        val headlineText: Color = Color.White,
        val descriptionText: Color = Color(0xFF1E0A3C),
        val indicatorActive: Color = Color(0xFF1E0A3C),
        val indicatorInactive: Color = Color(0xFFE0E0E0),
    )
}
