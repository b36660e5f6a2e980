/*
 * Constraint lambda that passes dimension.bottom to the scope's top.moveToOrigin. It then aligns
 * the scope's start with the parent's start through ConstraintAligner2.
 */
package obfuscated

private class ConstraintBlock3(
    val dimension: AnchorSpec
) : Function1<ConstraintScope, Unit> {
    override fun invoke(constrainScope: ConstraintScope) {
        constrainScope.top.moveToOrigin(dimension.bottom)
        ConstraintAligner2.align(constrainScope.start, constrainScope.parent.start)
    }
}
