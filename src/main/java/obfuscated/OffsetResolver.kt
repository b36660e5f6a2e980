/*
 * AlignmentLinesOwner subclass that answers offset and alignment-line queries by delegating each
 * one to the given LayoutCoordinator or its layer.
 */
package obfuscated

@DataClassAnnotation
class OffsetResolver(
	stateHolder: StateHolder,
) : AlignmentLinesOwner(stateHolder) {
	override fun measureOffset(layoutCoordinator: LayoutCoordinator, offset: Long): Long {
		val owner: OffsetLayer? = layoutCoordinator.layer
		// With no layer, the result is just the offset plus the coordinator's position.
		return OffsetMath.plus(if (owner != null) owner.mapOffset(offset, false) else offset, layoutCoordinator.position)
	}

	override fun alignmentLinesOf(layoutCoordinator: LayoutCoordinator): Map<*, *> {
		return layoutCoordinator.measureResult().alignmentLines()
	}

	override fun alignmentLineOf(layoutCoordinator: LayoutCoordinator, contentWrapper: ContentWrapper3): Int {
		return layoutCoordinator.alignmentValue(contentWrapper)
	}
}
