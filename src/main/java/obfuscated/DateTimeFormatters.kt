/*
 * Shared, immutable date formatters, mostly with German locale, plus helpers that format dates,
 * zoned times and months; the nullable helpers return an empty string for null.
 */
package obfuscated

import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

object DateTimeFormatters {
    /**
     * The system default zone overrides the value's own zone, so a ZonedDateTime is shown
     * converted to that zone, not in its original one.
     */
    val dateTimeFormatter: DateTimeFormatter =
        DateTimeFormatter
            .ofPattern("dd.MM.yyyy, HH:mm")
            .withLocale(Locale.GERMAN)
            .withZone(ZoneId.systemDefault())

    val dateFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("dd.MM.yyyy")
            .withLocale(Locale.GERMAN)

    /**
     * No locale is set; the pattern holds only numeric fields.
     */
    val isoDateFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd")

    val monthYearFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("MMMM yyyy")
            .withLocale(Locale.GERMAN)

    val monthFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("MMMM")
            .withLocale(Locale.GERMAN)

    val yearFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy")
            .withLocale(Locale.GERMAN)

    val yearMonthFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM")
            .withLocale(Locale.GERMAN)

    /**
     * Day then month without separators, e.g. day 5 of month 3 gives 0503.
     */
    val compactDateFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("ddMM")
            .withLocale(Locale.GERMAN)

    val shortMonthFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("MMM")
            .withLocale(Locale.GERMAN)

    /**
     * Local date-time with a literal T separator and minute precision, no seconds or zone.
     */
    val localDateTimeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")
            .withLocale(Locale.GERMAN)

    fun formatDate(date: LocalDate?): String {
        // A null date yields an empty string instead of an exception.
        return date?.format(dateFormatter) ?: ""
    }

    fun formatDateTime(time: ZonedDateTime?): String {
        return time?.format(dateTimeFormatter) ?: ""
    }

    fun formatMonthName(month: YearMonth): String {
        // Full German month name without the year.
        return month.format(monthFormatter)
    }

    /**
     * Uses monthYearFormatter, so the result holds the full German month name and the four-digit year.
     */
    fun formatMonthYear(month: YearMonth): String {
        return month.format(monthYearFormatter)
    }
}
