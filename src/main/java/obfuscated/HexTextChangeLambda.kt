/*
 * Filters hex color input: text over six digits, or over eight when alpha is used, or with any
 * non-hex character is ignored; accepted text is reported with a leading '#' and, if it matches
 * currentRegex, also parsed into a color.
 */
package obfuscated

import kotlin.jvm.functions.Function1

private class HexTextChangeLambda(
    private val useAlpha: Boolean,
    private val onTextChange: (String) -> Unit,
    private val currentRegex: Regex,
    private val onColorChange: (ColorValue) -> Unit,
) : Function1<String, Unit> {

    override fun invoke(text: String) {
        val maxLength = if (useAlpha) 8 else 6
        if (text.length > maxLength) return
        if (!text.all { HexColorPatterns.hexCharRegex.matches(it.toString()) }) {
            return
        }

        onTextChange(
            "#$text",
        )
        // Parse and update color if valid format
        if (text.matches(currentRegex)) {
            val color = ColorParser.parseColor(text)
            onColorChange(ColorValue(color))
        }
    }
}
