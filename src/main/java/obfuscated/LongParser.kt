/*
 * Parses text with toLong. Non-numeric or out-of-range input throws NumberFormatException.
 */
package obfuscated

internal class LongParser : Parser<Long> {
    override fun parse(value: String): Long{
        return value.toLong()
    }
}
