/*
 * Kept data class that bundles schedule info and data with an optional frequency checker, which
 * may be null.
 */
package obfuscated

import androidx.annotation.Keep

@Keep
data class PreparedSchedule(
    val info: ScheduleInfo,
    val data: ScheduleData,
    val frequencyChecker: FrequencyChecker?
)
