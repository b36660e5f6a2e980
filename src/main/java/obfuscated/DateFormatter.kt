/*
 * Declares full and short date formatting for nullable millisecond timestamps in a given locale.
 */
package obfuscated

import java.util.Locale

@ExperimentalApiMarker
interface DateFormatter {
    fun formatDate(dateMillis: Long?, locale: Locale, withTime: Boolean): String
    fun formatDateShort(dateMillis: Long?, locale: Locale): String
}
