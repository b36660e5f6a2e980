/*
 * Constraint block that places the element horizontally between two anchors and vertically just
 * below its parent's bottom edge.
 */
package obfuscated

internal class ConstrainToAnchors(
    val anchorPoint1: AnchorSpec,
    val anchorPoint2: AnchorSpec,
) : (ConstraintScope) -> Unit {
    override fun invoke(constrainAs: ConstraintScope) {

        constrainAs.start.linkTo(
            anchorPoint1.end,
        )

        constrainAs.end.linkTo(
            anchorPoint2.start,
        )

        // The top links to the parent's bottom, not its top, so the element starts beneath the
        // parent.
        constrainAs.top.linkTo(
            constrainAs.parent.bottom,
        )
    }
}
