/*
 * Passes the scope's top and the anchor's bottom to OffsetTarget.recycleIconSlot, then links the
 * scope's bottom to the parent edge.
 */
package obfuscated

internal class AnchorConstraint(
    @JvmField val anchor: ComposeIconSlot,
) : Function1<LayoutConstraintScope, Unit> {
    override operator fun invoke(scope: LayoutConstraintScope) {
        OffsetTarget.recycleIconSlot(scope.top, anchor.bottom)

        AnchorLinks.linkTo(scope.bottom, scope.parent.edge)
    }

}
