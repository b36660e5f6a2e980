/*
 * A two-argument composable lambda that draws the date picker body from a DateSelectionState. Each
 * run reads the state's date, month, value and mode and obtains two callbacks built around the
 * state. It then passes these with the calendar source, formatter, validator and colors to
 * DatePickerBody.
 */
package obfuscated

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

@ClassMarker
internal class DatePickerContent(
    private val state: DateSelectionState,
    private val calendarModel: CalendarSource,
    private val dateFormatter: DateTextFormatter,
    private val colors: PickerColors
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer allows skipping: jump to the end of the group
        if ((changed and 3) == 2 && composer.u()) {
            composer.y()
        } else {
            val selectedDate = state.selectedDate
            val displayedMonth = state.displayedMonth
            val displayedValue = state.displayedValue
            val displayMode = state.displayMode
            // A new DateChangeCallback is built and given to composer.H only when
            // composer.N(state) is true or composer.h() returned Composer.a.b. Otherwise the
            // object from composer.h() is used unchanged.
            val stateChanged = composer.N(state)
            var onChangeUnsafe = composer.h()
            if (stateChanged || onChangeUnsafe === Composer.a.b) {
                onChangeUnsafe = DateChangeCallback(state)
                composer.H(onChangeUnsafe)
            }
            // The same check then runs for the selection callback, so the two callbacks are
            // obtained in this fixed order.
            val selectionChanged = composer.N(state)
            var onSelectUnsafe = composer.h()
            if (selectionChanged || onSelectUnsafe === Composer.a.b) {
                onSelectUnsafe = DateSelectionCallback(state)
                composer.H(onSelectUnsafe)
            }
            DatePickerBody(selectedDate, displayedMonth, displayedValue, displayMode, onChangeUnsafe as Function2<Long?, Long?, Unit>, onSelectUnsafe as Function1<Long, Unit>, calendarModel, state.dateRange, dateFormatter, state.dateValidator, colors, composer, 0, 0)
        }
    }
}
