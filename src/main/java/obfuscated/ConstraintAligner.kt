/*
 * Constraint block that pairs scope's top, start and end with the parent's matching anchors
 * through linkTo.
 */
package obfuscated

import kotlin.jvm.functions.Function1

internal object ConstraintAligner :
    Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        HorizontalAnchor.linkTo(scope.top, scope.parent.top)
        VerticalAnchors.linkTo(scope.start, scope.parent.start)
        VerticalAnchors.linkTo(scope.end, scope.parent.end)
    }
}
