/*
 * A UTC calendar date whose ordering compares only utcTimeMillis, never the year, month or day
 * fields.
 */
package obfuscated

/**
 * Calendar date in UTC
 */
data class CalendarDate(
    val year: Int,
    val month: Int,
    val dayOfMonth: Int,
    val utcTimeMillis: Long,
) : Comparable<CalendarDate> {
    override fun compareTo(other: CalendarDate): Int {
        return utcTimeMillis.compareTo(other.utcTimeMillis)
    }
}
