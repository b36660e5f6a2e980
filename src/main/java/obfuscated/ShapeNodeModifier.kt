/*
 * Modifier node holding shape, clip, elevation and colour settings. Both a change in observed
 * reads and a dismiss rerun the same NodeConfigUpdate under ObservedReads observation.
 */
package obfuscated

class ShapeNodeModifier(
    val shape: NodeShape,
    val clip: Boolean,
    val elevation: Float,
    val colorProducer: ColorSource,
) : ModifierNodeBase(), ContentSource, DismissListener {
    var paintLayer: NodeDelegate? = null

    override fun onReadsChanged() {
        ObservedReads.observe(this, NodeConfigUpdate(this))
    }

    override fun dismiss() {
        ObservedReads.observe(this, NodeConfigUpdate(this))
    }
}
