/*
 * Sends minute field edits through onTimeInputChange with a maximum of 59 and stores each value
 * passed back in minuteValue.
 */
package obfuscated

import androidx.compose.runtime.MutableState

class MinuteValueChangeHandler(
    private val state: TimeState,
    private val minuteValue: MutableState<FieldValue>
) : (FieldValue) -> Unit {
    override fun invoke(value: FieldValue) {
        onTimeInputChange(TimeSelection.Minute, state, value, minuteValue.value, 59) { minuteValue.value = it }
    }
}
