/*
 * Holds a suspended moveTo call on a SheetScope: label records where to resume, and l0 and l1 keep
 * saved locals.
 */
package obfuscated

@DebugInfo(
    c = "de.talvovio.meincongstar.core.ui.components.fairtheme.misc.TalvovioBottomSheetState",
    f = "TalvovioBottomSheet.kt",
    l = [182, 186, 188],
    m = "moveTo"
)
internal class MoveToContinuation(internal val sheet: SheetScope, completion: SuspendContinuation?) : ContinuationBase(completion) {
    internal var label = 0
    internal var l0: Any? = null
    internal var l1: Any? = null
    internal var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit marks label as a resumption, so moveTo continues from the saved
        // state.
        this.label = this.label or Int.MIN_VALUE
        return sheet.moveTo(null, this)
    }
}
