/*
 * Parses with String.toInt, which throws NumberFormatException for non-numeric or out-of-range
 * text.
 */
package obfuscated

internal class IntegerParser : ValueParser<Int> {
    override fun parse(value: String): Int {
        return value.toInt()
    }
}
