/*
 * Presents a LookaheadWrapper as a NodeOwner2 coordinate space. Parent and alignment-line owners
 * are found by stepping to the wrapping coordinator and taking its lookahead coordinates, and both
 * lookups require the node to be attached. calculateOffset maps positions between spaces, either
 * through a shared lookahead ancestor or through each side's root. rootOffset uses calculateOffset
 * to measure the gap between the lookahead position and the coordinator's own position. The root
 * and screen conversions shift by that gap before or after delegating to the wrapped coordinator.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
public class NodeCoordinates : NodeOwner2 {
    @JvmField
    public val lookaheadWrapper: LookaheadWrapper

    /**
     * Starts at the layout node's outermost coordinator and steps to the coordinator wrapping it.
     * It returns that coordinator's lookahead coordinates, or null when either link is absent, and
     * the attachment check runs first.
     */
    public override val alignmentLinesOwner: NodeOwner2?
        get() {
            if (!this.isAttached) {
                StringChecker.preconditionFailed("LayoutCoordinate operations are only valid when isAttached is true")
            }
            val outer: LayoutCoordinator? =
                this.lookaheadWrapper.coordinator.layoutNode.nodes.outerCoordinator.wrappedBy
            return if (outer != null) {
                val wrapper: LookaheadWrapper? = outer.lookaheadWrapper()
                if (wrapper != null) {
                    wrapper.coordinates
                } else null
            } else null
        }

    public override val isAttached: kotlin.Boolean
        get() {
            // Read fresh from the coordinator's tail node on every access, and nothing is cached
            // here.
            return this.lookaheadWrapper.coordinator.tailNode().isAttached
        }

    public override val parentCoordinates: NodeOwner2?
        get() {
            if (!this.isAttached) {
                StringChecker.preconditionFailed("LayoutCoordinate operations are only valid when isAttached is true")
            }
            // Returns the lookahead coordinates of the coordinator that wraps this one, or null
            // when there is no wrapper or it has no lookahead wrapper.
            val parent: LayoutCoordinator? = this.lookaheadWrapper.coordinator.wrappedBy
            return if (parent != null) {
                val wrapper: LookaheadWrapper? = parent.lookaheadWrapper()
                if (wrapper != null) {
                    wrapper.coordinates
                } else null
            } else null
        }

    public override val size: Long
        get() {
            // Width goes in the high 32 bits and height in the low 32 bits as plain integers, so
            // width 3 and height 5 give 0x0000000300000005. Masking the height keeps a negative
            // value from spilling into the high half.
            return (this.lookaheadWrapper.width.toLong() shl 32) or
                    (this.lookaheadWrapper.height.toLong() and 4294967295L);
        }

    public constructor(lookaheadWrapper: LookaheadWrapper) {
        this.lookaheadWrapper = lookaheadWrapper;
    }

    // Results are integer offsets converted to a packed float pair.
    public fun calculateOffset(source: NodeOwner2, offset: Long, includeOffsets: Boolean): Long {
        // A source that is itself NodeCoordinates is resolved in lookahead space. Any other source
        // is routed through this node's lookahead root below.
        val isLookahead = source is NodeCoordinates
        val wrapper = this.lookaheadWrapper
        if (isLookahead) {
            val sourceWrapper = (source as NodeCoordinates).lookaheadWrapper
            sourceWrapper.coordinator.markCoordinatesUsed()
            // Looks for the nearest coordinator shared by both sides, and if it has a lookahead
            // wrapper both positions are measured inside it.
            val ancestor = wrapper.coordinator.findCommonAncestor(sourceWrapper.coordinator).lookaheadWrapper()
            if (ancestor != null) {
                // positionIn receives the negation of includeOffsets.
                val excluded = !includeOffsets
                // Combines the source's position in the ancestor with the rounded offset, then
                // takes away this node's position in the same ancestor, all as packed integer
                // pairs.
                val c = DurationHolder.minus(
                    DurationHolder.plus(
                        sourceWrapper.positionIn(ancestor, excluded),
                        PackedFloatsKt2.round(offset)
                    ), wrapper.positionIn(ancestor, excluded)
                )
                // Each 32-bit half is converted from Int to Float and stored as raw float bits,
                // with x high and y low, so a pair holding (8, 3) becomes the bits of 8.0f and
                // 3.0f.
                return ((c shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
                        ((c and 4294967295L).toInt().toFloat().toRawBits().toLong() and 4294967295L)
            }
            // Without a shared lookahead ancestor, each side is placed by its position in its own
            // root plus that root's position. The difference is then handed to the coordinators
            // wrapping the two roots.
            val sourceRoot = LookaheadUtils.rootOf(sourceWrapper)
            val excluded = !includeOffsets
            val sourcePosition = DurationHolder.plus(
                DurationHolder.plus(
                    sourceWrapper.positionIn(sourceRoot, excluded),
                    sourceRoot.position
                ), PackedFloatsKt2.round(offset)
            )
            val root = LookaheadUtils.rootOf(wrapper)
            val c = DurationHolder.minus(
                sourcePosition,
                DurationHolder.plus(
                    wrapper.positionIn(root, excluded),
                    root.position
                )
            )
            // Same Int-to-Float packing as in the shared-ancestor case, with the two halves
            // written in the opposite order and giving the same result.
            val packed = ((c and 4294967295L).toInt().toFloat().toRawBits().toLong() and 4294967295L) or
                    ((c shr 32).toInt().toFloat().toRawBits().toLong() shl 32)
            // Both roots must have a wrapping coordinator, and a null here throws
            // NullPointerException.
            val target = root.coordinator.wrappedBy!!
            val other = sourceRoot.coordinator.wrappedBy!!
            return target.positionOf(other, packed, includeOffsets)
        }
        // For a source that is not NodeCoordinates, the method recurses with this node's root
        // coordinates as the source to get a position relative to that root.
        val root = LookaheadUtils.rootOf(wrapper)
        val rootPosition = this.calculateOffset(root.coordinates, offset, includeOffsets)
        val position = root.position
        // Subtracts the root's integer position, converted to a float pair. It then adds where the
        // source sits relative to the root coordinator's parent, or relative to the root
        // coordinator itself when there is no parent.
        val shifted = ColorValueBox.minus(
            rootPosition,
            ((position and 4294967295L).toInt().toFloat().toRawBits().toLong() and 4294967295L) or
                    ((position shr 32).toInt().toFloat().toRawBits().toLong() shl 32)
        )
        val coordinator = root.coordinator
        val parent = coordinator.parentCoordinates
        val reference = parent ?: coordinator
        return ColorValueBox.plus(
            shifted,
            (reference as LayoutCoordinator).positionOf(source, 0L, includeOffsets)
        )
    }

    // Offset between the lookahead position and the coordinator's own position.
    public fun rootOffset(): Long {
        val wrapper = this.lookaheadWrapper
        val root = LookaheadUtils.rootOf(wrapper)
        // Takes the node's position in its lookahead root, offsets included, and subtracts its
        // position relative to the root's coordinator.
        val lookaheadPosition = this.calculateOffset(root.coordinates, 0L, true)
        val coordinator = wrapper.coordinator
        return ColorValueBox.minus(lookaheadPosition, coordinator.positionOf(root.coordinator, 0L, true))
    }

    /**
     * Bounding boxes and both transform methods delegate unchanged, with no lookahead gap applied.
     */
    override fun localBoundingBoxOf(source: NodeOwner2, clipBounds: Boolean): Rect3 {
        return this.lookaheadWrapper.coordinator.localBoundingBoxOf(source, clipBounds);
    }

    override fun localPositionOf(source: NodeOwner2, offset: Long): Long {
        return this.calculateOffset(source, offset, true);
    }

    override fun localToRoot(offset: Long): Long {
        // The gap is added to the input for local-to-root, screen-to-local and root-to-screen. For
        // local-to-screen and root-to-local it is added to the delegate's result instead.
        return this.lookaheadWrapper.coordinator.localToRoot(ColorValueBox.plus(offset, this.rootOffset()));
    }

    override fun localToScreen(offset: Long): Long {
        return ColorValueBox.plus(this.lookaheadWrapper.coordinator.localToScreen(offset), this.rootOffset());
    }

    override fun transformFrom(source: NodeOwner2, matrix: FloatArray) {
        this.lookaheadWrapper.coordinator.transformFrom(source, matrix);
    }

    override fun rootToLocal(offset: Long): Long {
        return ColorValueBox.plus(this.lookaheadWrapper.coordinator.rootToLocal(offset), this.rootOffset());
    }

    override fun screenToLocal(offset: Long): Long {
        return this.lookaheadWrapper.coordinator.screenToLocal(ColorValueBox.plus(offset, this.rootOffset()));
    }

    override fun rootToScreen(offset: Long): Long {
        return this.lookaheadWrapper.coordinator.rootToScreen(ColorValueBox.plus(offset, this.rootOffset()));
    }

    override fun transformTo(matrix: FloatArray) {
        this.lookaheadWrapper.coordinator.transformTo(matrix);
    }
}
