package obfuscated

import java.util.Date

/**
 * A single-method interface, so a lambda can implement it; the returned function must be non-null.
 */
internal fun interface FormatterProvider {
    /**
     * Return the formatter.
     *
     * @return the formatter. Must not be null.
     */
    fun getFormatter(): Function1<Date?, String?>
}
