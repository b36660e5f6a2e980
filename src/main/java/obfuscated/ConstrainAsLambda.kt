/*
 * Constraint block that links the builder's horizontal and vertical anchors to the matching
 * targets of the captured ComposeIconSlot.
 */
package obfuscated

private class ConstrainAsLambda(
    private val anchor: ComposeIconSlot,
) : Function1<ConstraintBuilder, Unit> {

    override fun invoke(constraints: ConstraintBuilder) {
        val left = constraints.horizontalAnchor
        HorizontalLink.linkTo(left, anchor.horizontalTarget)
        VerticalLink.attach(constraints.verticalAnchor, anchor.verticalTarget)
    }
}
