package obfuscated

import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Formatters for charge dates: the server sends ISO dates (yyyy-MM-dd), shown as dd.MM.yyyy.
 */
object BillDateFormatter {
    val parseFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
    val germanYearFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.GERMAN)
}
