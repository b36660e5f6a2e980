/*
 * Function object that invalidates the layer of the holder's layout node.
 */
package obfuscated

internal class InvalidateLayerLambda(
    private val holder: LayoutNodeHolder,
) : () -> Unit {
    override fun invoke() {
        holder.layoutNode.invalidateLayer()
    }
}
