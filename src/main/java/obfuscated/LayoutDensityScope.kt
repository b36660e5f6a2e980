/*
 * Draw scope that forwards density and font scale to its current densityProvider and tracks the
 * most recently added callback node. addCallback wraps the function and delegates to
 * attachCallback. ShapeDrawLambda reads size and layout direction from densityProvider before
 * calling addCallback.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
class LayoutDensityScope : DensityInfo {
    var pendingNode: PendingNode? = null
    var pendingDensity: ContentDrawTarget? = null
    var densityProvider: DefaultLayoutScope = EmptyLayoutScope
    var densityCallback: (() -> Any?)? = null
    public fun addCallback(function: Function1<*, *>): PendingNode = attachCallback(CallbackWrapper(function))
    /**
     * Each call creates a new PendingNode and replaces any earlier pendingNode, so only the latest
     * node is kept.
     */
    public fun attachCallback(block: Function1<*, *>): PendingNode {
        val node = PendingNode()
        node.callback = block
        pendingNode = node
        return node
    }
    /**
     * Both getters read densityProvider on every access, so replacing the provider changes the
     * values that later reads return.
     */
    public override val density: Float
        get() = densityProvider.density.density
    public override val fontScale: Float
        get() = densityProvider.density.fontScale
}
