package obfuscated

import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import java.util.Locale
import java.util.TimeZone

/**
 * Shared timestamp format.
 */
class DateFormats {
    companion object {
        /**
         * One shared SimpleDateFormat is not thread safe; concurrent parse or format calls need
         * outside locking. The pattern writes a literal Z and the format uses the UTC time zone.
         */
        val isoDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        /** A bill's date as the bills API sends it (2025-02-05). */
        val dateFormatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

        /** The month a bill belongs to, as shown on it (Februar 2025). */
        val billsMonth: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.GERMAN)

        /** The key the bills list groups bills of one month under (Februar 2025). */
        val groupedBills: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.GERMAN)

        /** A day as shown in texts (05.02.2025). */
        fun formatDate(date: TemporalAccessor): String = DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.GERMAN).format(date)

        /** A point in time as shown in texts (05.02.2025, 10:00). */
        fun formatDateTime(dateTime: TemporalAccessor): String = DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm", Locale.GERMAN).format(dateTime)
    }
}
