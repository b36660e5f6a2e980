/*
 * Builds accessibility semantics for a sheet. It adds custom actions to expand, partially expand
 * or dismiss, each launched in the given scope against the sheet state.
 */
package obfuscated

import kotlinx.coroutines.CoroutineScope

internal class SheetStateCallback(
    private val state: SheetStateHolder,
    private val sheetSwipeEnabled: Boolean,
    private val expandActionLabel: String,
    private val partialExpandActionLabel: String,
    private val dismissActionLabel: String,
    private val scope: CoroutineScope
) : (SemanticsScope) -> Unit {
    override fun invoke(semantics: SemanticsScope) {
        // Adds nothing when swiping is disabled or when anchoredState.e().d() is at most 1.
        if (state.anchoredState.e().d() <= 1 || !sheetSwipeEnabled) return

        val anchoredState = state.anchoredState
        // A partially expanded sheet offers Expand, and any other value offers PartialExpand. Each
        // is offered only when anchoredState.d returns true for its target detent.
        when (state.currentValue) {
            SheetDetent.PartiallyExpanded -> {
                if (anchoredState.d(SheetDetent.Expanded)) {
                    semantics.set(
                        SheetSemanticsKeys.Expand,
                        SemanticsAction(expandActionLabel, ExpandSheetAction(scope, state))
                    )
                }
            }
            else -> {
                if (anchoredState.d(SheetDetent.PartiallyExpanded)) {
                    semantics.set(
                        SheetSemanticsKeys.PartialExpand,
                        SemanticsAction(partialExpandActionLabel, PartialExpandSheetAction(scope, state))
                    )
                }
            }
        }
        // Dismiss is added regardless of the current value, unless dismissal is skipped.
        if (!state.dismissSkipped) {
            semantics.set(
                SheetSemanticsKeys.Dismiss,
                SemanticsAction(dismissActionLabel, DismissSheetAction(scope, state))
            )
        }
    }
}
