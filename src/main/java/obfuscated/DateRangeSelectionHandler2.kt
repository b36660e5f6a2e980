/*
 * Turns a picked day in millis into a new start and end pair for onDatesSelectionChange. It starts
 * a fresh open range when nothing or a full range is selected. It closes an open range when the
 * pick is not before its start.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

private class DateRangeSelectionHandler2(
    private val selectedStartDateMillis: Long?,
    private val selectedEndDateMillis: Long?,
    private val onDatesSelectionChange: (Long?, Long?) -> Unit
) : Lambda<Unit>(1), Function1<Long, Unit> {

    override fun invoke(millis: Long) {
        val dateSelectionMode = DatePickerConstants.selectionMode
        val selectedStartDate = selectedStartDateMillis
        val selectedEndDate = selectedEndDateMillis

        if ((selectedStartDate == null && selectedEndDate == null) ||
            (selectedStartDate != null && selectedEndDate != null)
        ) {
            onDatesSelectionChange(millis, null)
        } else if (selectedStartDate != null && millis >= selectedStartDate) {
            onDatesSelectionChange(selectedStartDate, millis)
        } else {
            onDatesSelectionChange(millis, null)
        }
    }
}
