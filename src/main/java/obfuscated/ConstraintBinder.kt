/*
 * Constraint block that moves the scope's offset anchor to the slot's origin and links start to
 * the parent's start. It links end to the parent's end only when bindEnd is true.
 */
package obfuscated

internal class ConstraintBinder(
    val constraintSet: ComposeIconSlot,
    val bindEnd: Boolean,
) : (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        OffsetTarget.moveToOrigin(scope.offsetAnchor, constraintSet.origin)
        AnchorLinker.bind(scope.start, scope.parent.start)
        if (bindEnd) AnchorLinker.bind(scope.end, scope.parent.end)
    }
}
