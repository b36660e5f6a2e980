/*
 * Abstract calendar contract: subclasses turn epoch milliseconds into dates and month spans, step
 * spans by a count, and format or parse with patterns.
 */
package obfuscated

import java.util.LinkedHashMap
import java.util.Locale

/**
 * Performs date calculations and formatting for a calendar.
 */
@AnnotationC
abstract class CalendarModel {
    /**
     * Public insertion-ordered map with untyped keys and values; no code in this class reads or
     * writes it.
     */
    val patternCache = LinkedHashMap<Any, Any>()

    abstract fun format(timeMillis: Long, pattern: String, locale: Locale): String

    abstract fun getDate(timeMillis: Long): CalendarDate

    abstract fun getSymbols(locale: Locale): DateSymbols

    abstract fun getFirstDayOfWeek(): Int

    abstract fun getSpan(year: Int, month: Int): CalendarSpan

    abstract fun getSpan(timeMillis: Long): CalendarSpan

    abstract fun getSpan(date: CalendarDate): CalendarSpan

    abstract fun getToday(): CalendarDate

    abstract fun getDayNames(): List<*>

    abstract fun parse(text: String, pattern: String): CalendarDate

    abstract fun plus(span: CalendarSpan, count: Int): CalendarSpan
}
