/*
 * Constrains the scope's top to the icon slot's top and its start to the parent's start.
 */
package obfuscated

internal class ConstraintSetter(private val iconSlot: ComposeIconSlot) : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        OffsetTarget.moveToOrigin(scope.top, iconSlot.top)
        AnchorLinks.link(scope.start, scope.parent.start)
    }
}
