/*
 * Filters typed hex color text. It accepts at most six hex digits and forwards the text with '#'
 * prefixed. It parses and publishes a color only when currentRegex matches the text.
 */
package obfuscated

private class HexColorInputHandler(
    private val onTextChange: (String) -> Unit,
    private val currentRegex: TextPattern,
    private val onColorChange: (ColorValue) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        // Limit the input length to 6 characters (hex color format without '#')
        if (text.length <= 6) {
            // Empty text passes this check, so "#" alone is forwarded.
            val isValidInput = text.all { c -> HexPatterns.hexDigit.matches(c.toString()) }
            if (isValidInput) {
                onTextChange("#$text") // Prepend '#'
                // A partial entry such as "ff" still updates the text, but the color changes only
                // when the pattern matches.
                if (currentRegex.matches(text)) {
                    val colorDp = HexColorParser.parse(text)
                    onColorChange(ColorValue(colorDp))
                }
            }
        }
    }
}
