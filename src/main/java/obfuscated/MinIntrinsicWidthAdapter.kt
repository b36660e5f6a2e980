/*
 * Function reference object that returns the MeasurableNode's minimum intrinsic width for the
 * given height.
 */
package obfuscated

internal object MinIntrinsicWidthAdapter : FunctionReferenceBase(2, MeasurableNode::class.java, "minIntrinsicWidth", "minIntrinsicWidth(I)I", 0), Function2<MeasurableNode, Int, Int> {
    override fun invoke(measurable: MeasurableNode, height: Int): Int {
        return measurable.minIntrinsicWidth(height)
    }

}
