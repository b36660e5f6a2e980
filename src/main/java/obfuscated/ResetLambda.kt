/*
 * Invalidates a node, passing false, but only while it is attached.
 */
package obfuscated

internal object ResetLambda : Function1<UiNode, Unit> {
    override fun invoke(layoutNode: UiNode) {
        if (layoutNode.isAttached()) {
            layoutNode.invalidate(false)
        }
    }
}
