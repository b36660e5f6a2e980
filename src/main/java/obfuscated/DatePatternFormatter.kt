package obfuscated

import android.os.Build
import android.text.format.DateFormat
import java.util.LinkedHashMap
import java.util.Locale

object DatePatternFormatter {
    /**
     * Creates the [CalendarModel] implementation for the running SDK version.
     */
    fun createFormatter(locale: Locale): CalendarModel {
        if (Build.VERSION.SDK_INT >= 26) {
            return CalendarModelImpl(locale)
        }
        return LegacyCalendarModelImpl(locale)
    }

    /**
     * Formats [timeMillis] with the best date time pattern for the given [locale] and [skeleton].
     * Patterns are cached in [map].
     */
    fun formatBestPattern(timeMillis: Long, skeleton: String, locale: Locale, map: LinkedHashMap<String, Any>): String {
        // The key joins skeleton and language tag. For example, skeleton yMMMd with locale de-DE
        // gives S:yMMMdde-DE.
        val key = "S:" + skeleton + locale.toLanguageTag()
        // getBestDateTimePattern runs only when the key is missing; the same map is passed on to
        // the formatter.
        val pattern = map.getOrPut(key) {
            DateFormat.getBestDateTimePattern(locale, skeleton)
        }.toString()
        if (Build.VERSION.SDK_INT >= 26) {
            return CalendarModelImpl.formatWithPattern(timeMillis, pattern, locale, map)
        }
        return LegacyCalendarModelImpl.formatWithPattern(timeMillis, pattern, locale, map)
    }
}
