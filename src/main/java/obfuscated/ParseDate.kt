package obfuscated

import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Parses an HTTP date header value (RFC 1123, e.g. "Tue, 3 Jun 2008 11:05:30 GMT"); null when it
 * is missing or malformed.
 */
fun parseDate(value: String?): ZonedDateTime? = value?.let {
    try {
        ZonedDateTime.parse(it, DateTimeFormatter.RFC_1123_DATE_TIME)
    } catch (e: Exception) {
        null
    }
}
