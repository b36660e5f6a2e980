package obfuscated

import androidx.compose.runtime.mutableStateOf

internal class TimePickerState constructor(
    initialHour: Int,
    initialMinute: Int,
    override val is24Hour: Boolean
) : AnalogTimeHourState {
    /**
     * Holds the currently selected [TimeUnitType].
     */
    private val hourState = mutableStateOf(TimeUnitType.ClockFace)

    override fun setHourValue(hour: Int) {
        hourState.value = TimeUnitType(hour)
    }

    override fun getHourValue() = hourState.value.value
    /**
     * State to hold `am`/`pm` state for this TimePickerState.
     */
    private val pmState = mutableStateOf(initialHour >= 12)

    override fun setPm(pm: Boolean) {
        pmState.value = pm
    }

    override val isPm get() = pmState.value

    /**
     * State to hold hour value for current selection. The value will be in [0..11] range.
     */
    private val hourInt = CounterFactory.createCounter(initialHour % 12)

    /**
     * Splits into a 0..11 value plus the pm flag: setHour(15) stores 3 with pm set, so hour reads
     * 15.
     */
    override fun setHour(hour: Int) {
        setPm(hour >= 12)
        hourInt.intValue = hour % 12
    }

    /**
     * Calling setPm alone moves hour by 12, e.g. 3 becomes 15.
     */
    override val hour get() = hourInt.intValue + if (isPm) 12 else 0

    /**
     * State to hold minute value for current selection.
     */
    private val minuteInt = CounterFactory.createCounter(initialMinute)

    override fun setMinute(minute: Int) {
        minuteInt.intValue = minute
    }

    override val minute get() = minuteInt.intValue

    companion object {}

    /**
     * Runs after the property initializers above, since init blocks follow declaration order;
     * construction still fails on an out-of-range hour or minute.
     */
    init {
        require(initialHour in 0..23) { "initialHour should in [0..23] range" }
        require(initialMinute in 0..59) { "initialMinute should be in [0..59] range" }
    }
}
