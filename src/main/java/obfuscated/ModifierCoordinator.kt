/*
 * Layout coordinator that measures, places and draws through one modifier node, forwarding to its
 * wrapped coordinator. Every measure and intrinsic call goes through approachDelegate when one
 * exists and through modifierNode otherwise. The inner LookaheadDelegate measures through
 * modifierNode alone and records its constraints in lookaheadConstraints, which the outer E reuses
 * during an approach pass. During placement, updateLayerState sets wrapped.placeWithLookahead only
 * while children are placed, and replaceModifierNode keeps approachDelegate matched to the node's
 * 0x200 bit.
 */
package obfuscated

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.e0
import androidx.compose.ui.layout.g
import androidx.compose.ui.layout.j

@GeneratedMarker
@DataClassAnnotation
public class ModifierCoordinator(
    layoutNode: LayoutNode,
    modifierNode: IntrinsicMeasurePolicy,
) : LayoutCoordinator(layoutNode) {
    /**
     * Written only by LookaheadDelegate.E, so it stays null until a lookahead measure has run; E
     * throws if it is still null during an approach pass.
     */
    public var lookaheadConstraints: SizeUtils? = null
    public var modifierNode: IntrinsicMeasurePolicy = modifierNode
    /**
     * Created up front only when the layout node has a lookahead root; onInitialize creates it
     * later otherwise.
     */
    override var lookaheadDelegate: LookaheadWrapper? =
        if (layoutNode.lookaheadRoot != null) LookaheadDelegate() else null
    /**
     * Present only when the node's c_3 has bit 0x200 set, and then modifierNode must also be a g
     * or the cast throws.
     */
    public var approachDelegate: j? =
        if ((modifierNode.getNode().c_3 and 0x200) != 0) j(this, modifierNode as g) else null

    /**
     * Uses approachNode.G1 when an approach delegate exists, else modifierNode.minIntrinsicWidth;
     * wrapped must be non-null. X, o and x follow the same pattern for the other intrinsics.
     */
    override fun A(height: Int): Int {
        val approach = approachDelegate
        if (approach != null) {
            val approachNode = approach.b
            val wrappedCoordinator = wrapped!!
            return approachNode.G1(approach, wrappedCoordinator, height)
        }
        val policy = modifierNode
        val wrappedCoordinator = wrapped!!
        return policy.minIntrinsicWidth(this, wrappedCoordinator, height)
    }

    override fun E(constraints: Long): e0 {
        var constraintsToUse = constraints
        // In an approach pass the incoming constraints are replaced by the ones recorded during
        // lookahead, and the pass fails if lookahead never ran.
        if (approachPass) {
            val lookaheadConstraints = this.lookaheadConstraints
                ?: throw IllegalArgumentException("Lookahead constraints cannot be null in approach pass.")
            constraintsToUse = lookaheadConstraints.value
        }
        p0(constraintsToUse)
        val approach = approachDelegate
        var result: LayoutResult
        if (approach != null) {
            val approachNode = approach.b
            val sizeChanged = approachNode.Q(approach.K())
            val previous = lookaheadConstraints
            // Measuring is needed when approachNode.Q returns true for approach.K(), when no
            // lookahead constraints exist yet, or when they differ from the constraints in use;
            // e.g. identical constraints with Q false give false.
            val shouldMeasure = sizeChanged || previous == null || constraintsToUse != previous.value
            approach.c = shouldMeasure
            // When measuring is not needed, wrapped runs under approachPass during B0, and the
            // flag is cleared right after B0 returns.
            if (!shouldMeasure) {
                wrapped!!.approachPass = true
            }
            val wrappedCoordinator = wrapped!!
            result = approachNode.B0(approach, wrappedCoordinator, constraintsToUse)
            wrapped!!.approachPass = false

            // lookaheadDelegate must be non-null here; its a_4 and b are compared with the
            // approach result's width and height.
            val approachSizeMatchesLookahead =
                result.getWidth() == lookaheadDelegate!!.a_4 && result.getHeight() == lookaheadDelegate!!.b

            // If measuring was skipped, wrapped's current size c_3 equals its lookahead size, and
            // this result differs from lookahead, the result is wrapped in GenericWrapper with
            // this coordinator.
            if (!approach.c) {
                val approachSize = wrapped!!.c_3
                val wrappedLookahead = wrapped!!.lookaheadDelegate
                val lookaheadSize = if (wrappedLookahead != null) IntSizeBox(wrappedLookahead.measuredSize()) else null
                if (IntSizeBox.matches(approachSize, lookaheadSize) && !approachSizeMatchesLookahead) {
                    result = GenericWrapper(result, this)
                }
            }
        } else {
            val policy = modifierNode
            val wrappedCoordinator = wrapped!!
            result = policy.measure(this, wrappedCoordinator, constraintsToUse)
        }
        // The result is applied before onMeasured, and the coordinator itself is returned as the
        // measured placeable.
        applyMeasureResult(result)
        onMeasured()
        return this
    }

    override fun X(height: Int): Int {
        val approach = approachDelegate
        if (approach != null) {
            val approachNode = approach.b
            val wrappedCoordinator = wrapped!!
            return approachNode.W0(approach, wrappedCoordinator, height)
        }
        val policy = modifierNode
        val wrappedCoordinator = wrapped!!
        return policy.maxIntrinsicWidth(this, wrappedCoordinator, height)
    }

    /**
     * Draws wrapped content first, then outlines this coordinator when the owner shows layout
     * bounds, unless this size equals wrapped's and wrapped sits at offset 0.
     */
    override fun draw(canvas: CanvasOperations, layer: RenderRequest) {
        wrapped!!.drawContent(canvas, layer)
        if (LayoutNodeOwners.requireOwner(layoutNode).getShowLayoutBounds()) {
            val wrappedCoordinator = wrapped
            if (wrappedCoordinator != null) {
                if (IntSizeBox.same(c_3, wrappedCoordinator.c_3)) {
                    val position = wrappedCoordinator.position
                    if (IntOffsetBox.same(position, 0L)) {
                        return
                    }
                }
                val size = c_3
                // Width sits in the high 32 bits of c_3 and height in the low 32, so 100x40
                // outlines from (0.5, 0.5) to (99.5, 39.5).
                canvas.drawRect(
                    0.5f,
                    0.5f,
                    (size shr 32).toInt() - 0.5f,
                    (size and 0xffffffffL).toInt() - 0.5f,
                    layoutBoundsPaint
                )
            }
        }
    }

    /**
     * Guarantees a lookahead delegate even when the node had no lookahead root at construction.
     */
    override fun onInitialize() {
        if (lookaheadDelegate == null) {
            lookaheadDelegate = LookaheadDelegate()
        }
    }

    /**
     * Both placement overrides run the base placement first and updateLayerState after it.
     */
    override fun f0(position: Long, zIndex: Float, layerBlock: Function1<*, *>?) {
        super.f0(position, zIndex, layerBlock)
        this.updateLayerState()
    }

    override fun l0(position: Long, zIndex: Float, layerBlock: RenderRequest?) {
        super.l0(position, zIndex, layerBlock)
        this.updateLayerState()
    }

    /**
     * Returns the current modifierNode's node, so replaceModifierNode changes what this returns.
     */
    override fun createNode(): Modifier.d {
        return modifierNode.getNode()
    }

    override fun o(width: Int): Int {
        val approach = approachDelegate
        if (approach != null) {
            val approachNode = approach.b
            val wrappedCoordinator = wrapped!!
            return approachNode.f1(approach, wrappedCoordinator, width)
        }
        val policy = modifierNode
        val wrappedCoordinator = wrapped!!
        return policy.minIntrinsicHeight(this, wrappedCoordinator, width)
    }

    public fun updateLayerState() {
        // Once released, neither layer update nor child placement happens.
        if (released) {
            return
        }
        updateLayer()
        val approach = approachDelegate
        if (approach != null) {
            val approachNode = approach.b
            val scope = placementScope
            val delegate = lookaheadDelegate!!
            // wrapped places with lookahead only when approachNode.p0 returns false for the scope
            // and lookahead coordinates, measuring was skipped, and both this coordinator's and
            // wrapped's current sizes match their lookahead sizes.
            val shouldPlaceWithLookahead =
                if (!approachNode.p0(scope, delegate.coordinates) && !approach.c) {
                    val currentSize = c_3
                    val lookahead = lookaheadDelegate
                    val lookaheadSize = if (lookahead != null) IntSizeBox(lookahead.measuredSize()) else null
                    if (IntSizeBox.matches(currentSize, lookaheadSize)) {
                        val wrappedSize = wrapped!!.c_3
                        val wrappedLookahead = wrapped!!.lookaheadDelegate
                        val wrappedLookaheadSize =
                            if (wrappedLookahead != null) IntSizeBox(wrappedLookahead.measuredSize()) else null
                        IntSizeBox.matches(wrappedSize, wrappedLookaheadSize)
                    } else {
                        false
                    }
                } else {
                    false
                }
            wrapped!!.placeWithLookahead = shouldPlaceWithLookahead
        }
        // placeWithLookahead is cleared after children are placed, even when no approach delegate
        // set it.
        currentResult().placeChildren()
        wrapped!!.placeWithLookahead = false
    }

    public fun replaceModifierNode(modifierNode: IntrinsicMeasurePolicy) {
        // Only a node unequal to the current one touches approachDelegate: an existing delegate
        // gets its b swapped in place, a new j is made otherwise, and nodes without bit 0x200 drop
        // it.
        if (modifierNode != this.modifierNode) {
            if ((modifierNode.getNode().c_3 and 0x200) != 0) {
                val casted = modifierNode as g
                var approach = this.approachDelegate
                if (approach != null) {
                    approach.b = casted
                } else {
                    approach = j(this, casted)
                }
                this.approachDelegate = approach
            } else {
                this.approachDelegate = null
            }
        }
        this.modifierNode = modifierNode
    }

    /**
     * With a lookahead delegate, answers from the lines it cached, giving Int.MIN_VALUE for an
     * uncached line; only without one is AlignmentLineHelper consulted.
     */
    override fun t0(alignmentLine: ContentWrapper3): Int {
        val delegate = lookaheadDelegate
        if (delegate != null) {
            val lines = delegate.alignmentLines
            val index = lines.indexOf(alignmentLine)
            return if (index >= 0) {
                lines.values[index]
            } else {
                Int.MIN_VALUE
            }
        }
        return AlignmentLineHelper.calculate(this, alignmentLine)
    }

    override fun x(width: Int): Int {
        val approach = approachDelegate
        if (approach != null) {
            val approachNode = approach.b
            val wrappedCoordinator = wrapped!!
            return approachNode.M1(approach, wrappedCoordinator, width)
        }
        val policy = modifierNode
        val wrappedCoordinator = wrapped!!
        return policy.maxIntrinsicHeight(this, wrappedCoordinator, width)
    }

    public companion object {
        /**
         * Shared across instances and configured once with ColorValue.boundsColor, 1.0 passed to
         * s, and PaintStyles.boundsStyle for draw's outline.
         */
        @JvmField
        public val layoutBoundsPaint: androidx.compose.ui.graphics.b = run {
            val rect = androidx.compose.ui.graphics.b()
            rect.i(ColorValue.boundsColor)
            rect.s(1.0f)
            rect.h(PaintStyles.boundsStyle)
            rect
        }
    }

    @GeneratedMarker
    public inner class LookaheadDelegate : LookaheadWrapper(this@ModifierCoordinator) {
        override fun A(height: Int): Int {
            val coordinator = this@ModifierCoordinator
            val policy = coordinator.modifierNode
            val wrapped = coordinator.wrapped!!
            val wrappedLookahead = wrapped.lookaheadDelegate!!
            return policy.minIntrinsicWidth(this, wrappedLookahead, height)
        }

        /**
         * Stores the constraints in lookaheadConstraints before measuring, for the outer E to
         * reuse in its next approach pass.
         */
        override fun E(constraints: Long): e0 {
            this.p0(constraints)
            val coordinator = this@ModifierCoordinator
            coordinator.lookaheadConstraints = SizeUtils(constraints)
            val policy = coordinator.modifierNode
            val wrapped = coordinator.wrapped!!
            val wrappedLookahead = wrapped.lookaheadDelegate!!
            LookaheadWrapper.applyResult(this, policy.measure(this, wrappedLookahead, constraints))
            return this
        }

        override fun X(height: Int): Int {
            val coordinator = this@ModifierCoordinator
            val policy = coordinator.modifierNode
            val wrapped = coordinator.wrapped!!
            val wrappedLookahead = wrapped.lookaheadDelegate!!
            return policy.maxIntrinsicWidth(this, wrappedLookahead, height)
        }

        override fun o(width: Int): Int {
            val coordinator = this@ModifierCoordinator
            val policy = coordinator.modifierNode
            val wrapped = coordinator.wrapped!!
            val wrappedLookahead = wrapped.lookaheadDelegate!!
            return policy.minIntrinsicHeight(this, wrappedLookahead, width)
        }

        /**
         * Computes the line and stores it in alignmentLines, which the outer t0 reads back.
         */
        override fun t0(alignmentLine: ContentWrapper3): Int {
            val position = AlignmentLineHelper.calculate(this, alignmentLine)
            alignmentLines.put(position, alignmentLine)
            return position
        }

        override fun x(width: Int): Int {
            val coordinator = this@ModifierCoordinator
            val policy = coordinator.modifierNode
            val wrapped = coordinator.wrapped!!
            val wrappedLookahead = wrapped.lookaheadDelegate!!
            return policy.maxIntrinsicHeight(this, wrappedLookahead, width)
        }
    }
}
