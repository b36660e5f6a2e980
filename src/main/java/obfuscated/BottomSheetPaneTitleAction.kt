/*
 * Semantics block that gives the scope the captured bottom sheet pane title and sets its traversal
 * index to 0.
 */
package obfuscated

import kotlin.jvm.functions.Function1

class BottomSheetPaneTitleAction(
    private val bottomSheetPaneTitle: String
) : LambdaBase<Unit>(1), Function1<SemanticsScope, Unit> {
    operator override fun invoke(semanticsScope: SemanticsScope) {
        SemanticsKt.setPaneTitle(semanticsScope, bottomSheetPaneTitle)
        SemanticsKt.setTraversalIndex(semanticsScope, 0.0f)
    }
}
