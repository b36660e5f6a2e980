package obfuscated

import kotlin.jvm.functions.Function1

/** Reports the selected year to the callback. */
internal class YearSelectedLambda(val selectedYear: Int, val onYearSelected: Function1<Int, Unit>) : kotlin.jvm.internal.Lambda<Unit>(0), kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        // The year captured at construction is reported each time this runs.
        onYearSelected(selectedYear)
    }
}
