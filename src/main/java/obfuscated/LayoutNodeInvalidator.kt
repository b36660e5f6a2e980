/*
 * Function object that forwards each NodeUpdate to layoutNode.g and returns Unit.
 */
package obfuscated

internal class LayoutNodeInvalidator(private val layoutNode: LayoutNode) : Function1<NodeUpdate, Unit> {
    override fun invoke(update: NodeUpdate) {
        layoutNode.g(update)
    }
}
