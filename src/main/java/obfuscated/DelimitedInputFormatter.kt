package obfuscated

/**
 * Input transformation that truncates the text to the length of the configured mask and inserts
 * the mask's separator where the mask first and last contains it.
 */
@AnnotationD
internal class DelimitedInputFormatter(val config: JM1) : mk9 {
    val firstSeparatorIndex = T58.q(config.a, config.b, 0, 6)
    val secondSeparatorIndex = T58.u(config.a, config.b, 0, 6)
    val maxLength = config.c.length
    val offsetMapping = SeparatorOffsetMapping(this)

    override fun a(input: Zt): kP8 {
        // Limit input to maxLength.
        var text = input.b_4
        // Input longer than maxLength is cut short, not rejected.
        if (input.b_4.length > maxLength) {
            val range = cB6.k(0, maxLength)
            text = text.substring(range.a, range.b + 1)
        }

        var output = ""
        var index = 0
        for (c in text) {
            output += c
            // With firstSeparatorIndex 2, "1234" becomes "12", then the separator, then "34". The
            // second check fires one character earlier than its index.
            if (index + 1 == firstSeparatorIndex) {
                output = qz5.s(output).append(config.b).toString()
            } else if (index + 2 == secondSeparatorIndex) {
                output = qz5.s(output).append(config.b).toString()
            }
            index++
        }

        return kP8(Zt(6, output, null), offsetMapping)
    }
}
