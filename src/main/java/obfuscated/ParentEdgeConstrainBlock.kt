/*
 * Constraint block that links the scope's vertical anchor to the ref's anchor and its horizontal
 * anchor to the parent's edge.
 */
package obfuscated

import kotlin.jvm.functions.Function1

internal class ParentEdgeConstrainBlock(@JvmField val ref: LayoutReference) : Function1<ConstraintBlockScope, UnitValue> {

    override fun invoke(p1: ConstraintBlockScope): UnitValue {
        val scope = p1
        VerticalLinks.linkTo(scope.verticalAnchor, this.ref.anchor)
        HorizontalLinks.linkTo(scope.horizontalAnchor, scope.parent.edge)
        return UnitValue.INSTANCE
    }
}
