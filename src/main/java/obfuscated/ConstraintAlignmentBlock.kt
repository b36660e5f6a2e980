/*
 * Constraint block applied to a scope: it first calls OffsetTarget.moveToOrigin with the set's
 * alignment target, then binds to the set's bind target.
 */
package obfuscated

internal class ConstraintAlignmentBlock(
    val constraintSet: ComposeIconSlot,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        OffsetTarget.moveToOrigin(
            ref = scope.f,
            target = constraintSet.alignTarget
        )
        ConstraintBinder.bind(scope.d, constraintSet.bindTarget)
        return
    }
}
