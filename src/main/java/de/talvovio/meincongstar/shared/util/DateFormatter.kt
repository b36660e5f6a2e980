package de.talvovio.meincongstar.shared.util

import org.threeten.bp.LocalDate
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Dates in the form the backend takes them (ISO, e.g. "1990-05-17").
 */
object DateFormatter {
    fun format(date: LocalDate): String = date.format(DateTimeFormatter.ISO_LOCAL_DATE)

    /** The day of a point in time (the consumption's last usage). */
    fun format(dateTime: ZonedDateTime): String = format(dateTime.toLocalDate())
}
