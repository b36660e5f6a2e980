/*
 * Supplies alignment data by reading everything from a coordinator's delegate, and !! throws if
 * that delegate is null. measureOffset repacks the delegate's integer position as float bits and
 * combines it with the offset through NoopBudget.plus. The line lookups read the delegate's
 * measure result.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
class ScrollDataProvider(
    owner: StateHolder
) : AlignmentLinesBase(owner) {

    override fun measureOffset(coordinator: LayoutCoordinator, offset: Long): Long {
        val delegate = coordinator.delegate()!!
        val position = delegate.position
        // Turn the packed integer position into a packed float offset.
        val packed = ((position shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
                ((position and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
        // For example, x 3 and y -2 become the bits of 3.0f and -2.0f, and the low mask keeps y's
        // sign bits out of the high half.
        return NoopBudget.plus(packed, offset)
    }

    override fun alignmentLinesOf(coordinator: LayoutCoordinator): Map<ContentWrapper3, Int> {
        val delegate = coordinator.delegate()!!
        return delegate.measureResult().alignmentLines()
    }

    override fun alignmentLineOf(coordinator: LayoutCoordinator, line: ContentWrapper3): Int {
        val delegate = coordinator.delegate()!!
        return delegate.calculateAlignmentLine(line)
    }
}
