package obfuscated

import android.view.ViewStructure

private class AutofillDimensionsLambda(
    private val autofillApi: DefaultSettings4,
    private val structure: ViewStructure,
) : (Int, Int, Int, Int) -> Unit {
    /**
     * For example, edges 10, 20, 110, 70 give width 100 and height 50, with zero scroll.
     */
    override operator fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        autofillApi::class
        // Bounds are given as edges; the structure takes position plus size.
        structure.setDimens(left, top, 0, 0, right - left, bottom - top)
    }
}
