/*
 * Composable body of a date range picker's month list. It remembers, in slot order, a coroutine
 * scope tied to the composition, then a selection handler that is rebuilt when the selected start,
 * the selected end or the change callback differ, then list content that is rebuilt when any of
 * its inputs differ. It then hands that content to LazyItemsColumn with lazyListState. Two custom
 * accessibility actions, labelled from string resources, scroll to the previous or next month
 * using that scope and lazyListState.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.R

@AnnotationD
internal class DateRangePickerMonthsContent(
    private val selectedStartDateMillis: Long?,
    private val selectedEndDateMillis: Long?,
    private val onDatesSelectionChange: (Long?, Long?) -> Unit,
    private val lazyListState: LazyListState,
    private val yearRange: IntRange,
    private val calendarModel: CalendarModel,
    private val firstMonth: CalendarMonth,
    private val dateFormatter: DatePickerFormatter,
    private val colors: DatePickerColors,
    private val today: CalendarDate,
    private val selectableDates: SelectableDates,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, the earlier
        // output is kept and no remembered value is read or replaced.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val empty = Composer.Empty

        // Each rememberedValue call reads the next slot, so the scope, selection and content reads
        // must stay in this order; the scope slot is filled only on first composition.
        var rememberedScope = composer.rememberedValue()
        if (rememberedScope === empty) {
            val scope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
            val canceller = CompositionScopedCoroutineScopeCanceller(scope)
            composer.updateRememberedValue(canceller)
            rememberedScope = canceller
        }
        val coroutineScope = (rememberedScope as CompositionScopedCoroutineScopeCanceller).coroutineScope

        val stringsValue = StringsHolder.value

        val toPrevPage = getString(R.string.m3c_date_range_picker_scroll_to_previous_month, composer)
        val toNextPage = getString(R.string.m3c_date_range_picker_scroll_to_next_month, composer)

        // The non-short-circuit or makes every changed call run and record its current value, even
        // after an earlier call has already reported a change.
        val selectionInputsChanged = composer.changed(selectedStartDateMillis) or
            composer.changed(selectedEndDateMillis) or
            composer.changed(onDatesSelectionChange)
        var rememberedSelection = composer.rememberedValue()
        if (selectionInputsChanged || rememberedSelection === empty) {
            rememberedSelection = DateRangeSelectionHandler(selectedStartDateMillis, selectedEndDateMillis, onDatesSelectionChange)
            composer.updateRememberedValue(rememberedSelection)
        }
        val updateSelection = rememberedSelection as Function1<*, *>

        val layoutValue = RangePickerLayout.shared
        // The scroll actions and the list holding them are built anew on each pass rather than
        // remembered.
        val scrollToPrevious = ScrollToPreviousMonth(coroutineScope, lazyListState)
        val scrollToNext = ScrollToNextMonth(coroutineScope, lazyListState)
        val accessibilityActionsList = listOf(
            CustomAccessibilityAction(toPrevPage, scrollToPrevious),
            CustomAccessibilityAction(toNextPage, scrollToNext)
        )

        // The false argument leaves descendants' semantics unmerged under the list node.
        val listModifier = Modifier.semantics(false, MonthListSemanticsProperties)

        // changedInstance compares the year range, calendar model, formatter and action list by
        // identity, while changed compares the remaining inputs by equality.
        val contentInputsChanged = composer.changedInstance(yearRange) or
            composer.changedInstance(calendarModel) or
            composer.changed(firstMonth) or
            composer.changedInstance(dateFormatter) or
            composer.changedInstance(accessibilityActionsList) or
            composer.changed(colors) or
            composer.changed(selectedStartDateMillis) or
            composer.changed(selectedEndDateMillis) or
            composer.changed(updateSelection) or
            composer.changed(today) or
            composer.changed(selectableDates)
        var rememberedContent = composer.rememberedValue()
        if (contentInputsChanged || rememberedContent === empty) {
            val content = MonthsListContent(
                yearRange,
                calendarModel,
                firstMonth,
                selectedStartDateMillis,
                selectedEndDateMillis,
                updateSelection,
                today,
                dateFormatter,
                selectableDates,
                colors,
                accessibilityActionsList
            )
            composer.updateRememberedValue(content)
            rememberedContent = content
        }

        LazyItemsColumn(
            listModifier,
            lazyListState,
            null,
            null,
            null,
            null,
            false,
            rememberedContent as Function1<*, *>,
            composer,
            0,
            252
        )
    }
}
