package obfuscated

/**
 * Constraint lambda linking two anchors of the constrained element to [reference].
 */
internal class ConstraintLambda2(
    reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    val reference: ConstrainedLayoutReference = reference
    override fun invoke(
        scope: ConstrainScope,
    ) {
        // Each anchor of the scope is linked to an anchor of reference, so the element moves when
        // reference moves.
        scope.d.linkTo(reference.e)
        scope.j.linkTo(reference.g)
    }
}
