/*
 * Shows the date picker's months in a scrolling list driven by the caller's list state, passed to
 * sh4.c together with a semantics modifier, a fling behavior and a content block. Both the fling
 * behavior and the content block are remembered, so recomposition reuses them until one of their
 * keys changes. The content block is keyed on all nine display parameters, so any new selection,
 * range or color value rebuilds it.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
private fun DatePickerMonthsContent(
    lazyListState: sm4,
    yearRange: QT3,
    calendarModel: pv0,
    firstMonth: tv0,
    onDateSelectionChange: (Long?) -> Unit,
    today: mv0,
    selectedDateMillis: Long?,
    dateFormatter: mN1,
    selectableDates: yh7,
    colors: aN1
) {
  val semanticsModifier = km7.b(Modifier, false, WN1.d)
  val decaySpec = fR1.b()
  // Keyed only on decaySpec and lazyListState, so the same fling object survives recompositions
  // that change nothing else.
  val flingBehavior =
      remember(decaySpec, lazyListState) {
        ZO7(
            fN1(qm4(lazyListState, fP7.a.a)),
            decaySpec,
            st.d(400.0f, null, 5))
      }
  val monthsContent =
      remember(
          yearRange,
          calendarModel,
          firstMonth,
          onDateSelectionChange,
          today,
          selectedDateMillis,
          dateFormatter,
          selectableDates,
          colors,
      ) {
        YN1(
            yearRange,
            calendarModel,
            firstMonth,
            onDateSelectionChange,
            today,
            selectedDateMillis,
            dateFormatter,
            selectableDates,
            colors,
        )
      }
  sh4.c(
      semanticsModifier,
      lazyListState,
      null,
      null,
      null,
      flingBehavior,
      false,
      monthsContent,
      currentComposer,
      0,
  )
}
