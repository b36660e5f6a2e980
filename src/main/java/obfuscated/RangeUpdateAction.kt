/*
 * Passes a start and end time in UTC millis to the date picker state, ignoring any
 * IllegalArgumentException from setSelection.
 */
package obfuscated

private class RangeUpdateAction(
    val state: DatePickerState,
) : (Long?, Long?) -> Unit {
    override fun invoke(
        rangeStartMillisUtc: Long?,
        rangeEndMillisUtc: Long?,
    ) {
        try {
            state.setSelection(rangeStartMillisUtc, rangeEndMillisUtc)
        } catch (_: IllegalArgumentException) {
        }
    }
}
