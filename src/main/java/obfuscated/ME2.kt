/*
 * DragGestureScope extension that builds an ExpandableGestureBlock from anchorType and
 * onExpandedChange and runs it through ScopeUtilsKt.runInScope.
 */
package obfuscated

suspend fun DragGestureScope.expandable(anchorType: String, onExpandedChange: () -> Unit) {
    ScopeUtilsKt.runInScope(this, ExpandableGestureBlock(anchorType, onExpandedChange, null))
}
