package obfuscated

import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Formatters for charge dates: the server sends ISO dates (yyyy-MM-dd), shown as dd.MM.yyyy.
 */
object BillDateFormatter {
    val parseFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
    val germanYearFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.GERMAN)

    /** A server date shown as dd.MM.yyyy, e.g. 2026-03-02T10:00Z gives 02.03.2026. */
    fun formatDate(date: org.threeten.bp.ZonedDateTime?): String? =
        date?.format(org.threeten.bp.format.DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.GERMAN))

    /** A day shown as dd.MM.yyyy, e.g. 2026-03-01 gives 01.03.2026. */
    fun format(date: org.threeten.bp.LocalDate?): String? =
        date?.format(org.threeten.bp.format.DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.GERMAN))

    /** A bill's month name (Februar). */
    val monthFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM", Locale.GERMAN)

    fun formatMonth(month: YearMonth): String = month.format(monthFormatter)

    fun formatYear(month: YearMonth): String = month.year.toString()
}
