/*
 * Constraint block that pins a child's top to the bottom of startAnchor and its start to the end
 * of endAnchor.
 */
package obfuscated

internal class ConstraintBlock5(
    val startAnchor: LayoutReference,
    val endAnchor: LayoutReference
) : (ConstraintScope) -> Unit {
    override fun invoke(`$this$constrainAs`: ConstraintScope) {
        HorizontalAnchorLinks.linkTo(`$this$constrainAs`.top, this.startAnchor.bottom)
        VerticalAnchorLinks.linkTo(`$this$constrainAs`.start, endAnchor.end)
    }
}
