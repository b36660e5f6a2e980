/*
 * Builds a remaining-time text from day, hour and minute counts using plural and string resources,
 * or returns null when no part applies.
 */
package obfuscated

import android.content.res.Resources
import de.talvovio.meincongstar.R

/** Formats the remaining time of the data consumption as days, hours or minutes. */
@GeneratedMarker
@DataClassAnnotation
object DataConsumptionFormatter {
    /**
     * Example: 2 days, 3 hours and 10 minutes give the day text and the hour text joined by a
     * space, and all zero gives null.
     */
    @JvmStatic
    fun formatRemainingTime(
        resources: Resources,
        remainingDays: Long,
        remainingHours: Long,
        remainingMinutes: Long
    ): String? =
        listOfNotNull(
            if (remainingDays > 0) {
                resources.getQuantityString(R.plurals.data_consumption_remaining_days, remainingDays.toInt(), remainingDays)
            } else null,
            if (remainingHours > 0) {
                resources.getQuantityString(R.plurals.data_consumption_remaining_hours, remainingHours.toInt(), remainingHours)
            } else null,
            if (remainingDays == 0L && remainingHours == 0L && remainingMinutes != 0L) {
                // The minute text takes no count, so 5 and 45 minutes produce the same string.
                resources.getString(R.string.data_consumption_remaining_minutes)
            } else null
        ).joinToString(" ").ifEmpty { null }
}
