package obfuscated

/**
 * Transformation for a card number which puts a gap between every 4 characters.
 */
@StableClass
class CardNumberTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val original = text.text
        var formatted = ""

        // Appends a space after characters at indices 3, 7, 11, 15 and 19, so "12345678" becomes
        // "1234 5678 " with a trailing space after each full group of four.
        for (i in 0 until original.length) {
            formatted += original[i]
            if (i == 3 || i == 7 || i == 11 || i == 15 || i == 19) {
                formatted += " "
            }
        }

        // The offset mapping must agree with the spaces inserted above, or cursor positions will
        // drift between original and formatted text.
        return TransformedText(
            AnnotatedString(formatted),
            CardNumberOffsetMapping()
        )
    }
}
