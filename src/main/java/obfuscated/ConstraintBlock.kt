/*
 * Constraint lambda that links the scope's top to constraintSet's bottom and moves its start and
 * end onto the parent's start and end.
 */
package obfuscated

class ConstraintBlock(
    val constraintSet: ComposeIconSlot,
) : Function1<ConstraintScope, Unit> {
    override fun invoke(state: ConstraintScope) {
        HorizontalAnchors.linkTo(state.top, constraintSet.bottom)
        OffsetTarget.moveToOrigin(state.start, state.parent.start)
        OffsetTarget.moveToOrigin(state.end, state.parent.end)
    }
}
