/*
 * Drawing node that holds stroke settings and an optional callback. Both onReadsChanged and
 * dismiss pass ReadObservers.observe a new StrokeStateAction built from this node and 0.
 */
package obfuscated

@AnnotationD
internal class ViewStrokeState(
    @JvmField val owner: StateOwner,
    @JvmField val enabled: Boolean,
    @JvmField val strokeWidth: Float,
    @JvmField val colorScheme: ColorSource,
) : NodeBase(),
    DrawingNode,
    ReadObserverNode {

    @JvmField
    public var callback: NodeCallback? = null

    override fun onReadsChanged() {
        ReadObservers.observe(this, StrokeStateAction(this, 0))
    }

    override fun dismiss() {
        ReadObservers.observe(this, StrokeStateAction(this, 0))
    }
}
