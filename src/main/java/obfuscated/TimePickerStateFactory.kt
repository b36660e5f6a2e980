/*
 * Creates a fresh TimePickerState on every invoke from the hour, minute and 24-hour fields, which
 * default to 0, 0 and false.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class TimePickerStateFactory protected constructor() : Lambda<TimePickerState>(0), () -> TimePickerState {

    @JvmField
    internal var `$initialHour`: Int = 0

    @JvmField
    internal var `$initialMinute`: Int = 0

    @JvmField
    internal var `$is24Hour`: Boolean = false

    override fun invoke(): TimePickerState {
        return TimePickerState(`$initialHour`, `$initialMinute`, `$is24Hour`)
    }
}
