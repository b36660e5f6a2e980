/*
 * Reacts to a picked year by flipping the year picker's visibility and launching a scroll of the
 * month list to that year, given the year range and displayed month.
 */
package obfuscated

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class YearSelectedAction(
    private val coroutineScope: CoroutineScope, private val yearPickerVisible: MutableState<Boolean>, private val monthsListState: PlacementState,
    private val yearRange: IntRange, private val displayedMonth: MonthInfo
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        yearPickerVisible.value = !yearPickerVisible.value
        coroutineScope.launch { monthsListState.scrollToYear(value, yearRange, displayedMonth) }
    }
}
