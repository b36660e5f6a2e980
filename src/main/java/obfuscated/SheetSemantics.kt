/*
 * Sets accessibility actions for a sheet on a semantics receiver. A dismiss action using the
 * dismiss label and animateToDismiss is always set. Expand is offered only while the current value
 * is PartiallyExpanded. Otherwise, collapse is offered only if the draggable anchors include
 * PartiallyExpanded, so a sheet without that anchor gets neither.
 */
package obfuscated

internal class SheetSemantics(
    private val sheetState: Route,
    private val dismissActionLabel: String,
    private val expandActionLabel: String,
    private val collapseActionLabel: String,
    private val animateToDismiss: () -> Unit,
    private val scope: CoroutineScope
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        val state = sheetState
        val dismissLabel = dismissActionLabel
        val expandLabel = expandActionLabel
        val collapseLabel = collapseActionLabel
        val dismiss = animateToDismiss
        val coroutineScope = scope
        receiver.set(
            SemanticsActionKeys.Dismiss,
            SemanticsAction(dismissLabel, DismissSheetAction(dismiss))
        )
        val partiallyExpanded = SheetValue2.PartiallyExpanded
        if (state.currentValue() == partiallyExpanded) {
            receiver.set(
                SemanticsActionKeys.Expand,
                SemanticsAction(expandLabel, ExpandSheetAction(state, coroutineScope, state))
            )
        } else if (state.draggableState.anchors().hasAnchorFor(partiallyExpanded)) {
            receiver.set(
                SemanticsActionKeys.Collapse,
                SemanticsAction(collapseLabel, CollapseSheetAction(coroutineScope, state))
            )
        }
    }
}
