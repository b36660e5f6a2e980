/*
 * Builds a clock tracker and an interval limiter on one shared clock; the limiter's interval is
 * the stored display interval in seconds, and 0 when none is stored.
 */
package obfuscated

import com.urbanairship.g
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class InAppDisplayCoordinator constructor(dataStore: g, clock: TimerSource) {
    val clockTracker: ClockTracker

    val intervalLimiter: IntervalLimiter

    init {
        val tracker = ClockTracker(clock)
        val displayInterval =
            dataStore.e("UAInAppMessageManagerDisplayInterval", 0L).toDuration(DurationUnit.SECONDS)
        val limiter = IntervalLimiter(displayInterval, clock)
        clockTracker = tracker
        intervalLimiter = limiter
    }

    companion object
}
