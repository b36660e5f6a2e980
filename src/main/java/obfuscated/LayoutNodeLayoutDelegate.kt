/*
 * Holds the measure and layout flags of one LayoutNode, for both the main and the lookahead
 * passes. It also keeps counters of how much of the subtree is currently measuring or laying out.
 * Turning a node's flags on or off moves its counter between zero and non-zero. The update methods
 * then pass only that transition to the parent, recursing up to the root. measureLookahead and
 * updateAlignmentLines act on the delegates and on the parent node.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
class LayoutNodeLayoutDelegate(val layoutNode: LayoutNode) {
    @JvmField
    var needsMeasure = false

    @JvmField
    var needsLayout = false

    @JvmField
    var lookaheadNeedsMeasure = false

    @JvmField
    var lookaheadMeasured = false

    @JvmField
    var lookaheadLaidOut = false

    @JvmField
    var measureIteration = 0

    @JvmField
    var layoutIteration = 0

    @JvmField
    var isLayingOut = false

    @JvmField
    var isMeasuring = false

    /**
     * Counts one for this node while it is measuring or laying out, plus one for each direct child
     * whose own count is non-zero.
     */
    @JvmField
    var layingOutChildCount = 0

    @JvmField
    var isLookaheadLayingOut = false

    @JvmField
    var isLookaheadMeasuring = false

    /**
     * Follows the same rule as layingOutChildCount, driven by the two lookahead flags.
     */
    @JvmField
    var lookaheadChildCount = 0

    /**
     * When this is null, measureLookahead does nothing and the lookahead half of
     * updateAlignmentLines is skipped.
     */
    @JvmField
    var lookaheadDelegate: YE4? = null

    @JvmField
    var measureState = LayoutNode.e.Idle

    @JvmField
    val measurePassDelegate = lR4(this)

    /**
     * Read from the node on every access, not cached.
     */
    val outerCoordinator: yp5
        get() = layoutNode.G.d

    /**
     * With no parent, or a parent in any other state, nothing changes. While the parent lays out,
     * this node is flagged as laying out if measurePassDelegate.B is set, and as measuring
     * otherwise. A lookahead layout of the parent hits both ifs, setting one main flag and one
     * lookahead flag. This method only ever sets flags to true.
     */
    fun onParentStateChanged() {
        val layoutState = layoutNode.N()?.H?.d
        if (layoutState == LayoutNode.e.LayingOut ||
            layoutState == LayoutNode.e.LookaheadLayingOut) {
            if (measurePassDelegate.B) {
                setLayingOut(true)
            } else {
                setMeasuring(true)
            }
        }
        if (layoutState == LayoutNode.e.LookaheadLayingOut) {
            val lookaheadDelegate = lookaheadDelegate
            if (lookaheadDelegate != null && lookaheadDelegate.v) {
                setLookaheadLayingOut(true)
            } else {
                setLookaheadMeasuring(true)
            }
        }
    }

    /**
     * Marks the lookahead delegate's owner as measuring and runs cF4(lookaheadDelegate,
     * constraints) through that node's snapshot observer. It then records that the lookahead
     * measure and layout are done.
     */
    fun measureLookahead(constraints: Long) {
        val lookaheadDelegate = lookaheadDelegate
        if (lookaheadDelegate != null) {
            val layoutDelegate = lookaheadDelegate.f

            layoutDelegate.measureState = LayoutNode.e.LookaheadMeasuring
            layoutDelegate.lookaheadNeedsMeasure = false

            val layoutNode = layoutDelegate.layoutNode

            val snapshotObserver = rg4.a(layoutNode).snapshotObserver
            val block = cF4(lookaheadDelegate, constraints)
            if (layoutNode.i != null) {
                snapshotObserver.b(layoutNode, snapshotObserver.b, block)
            } else {
                snapshotObserver.b(layoutNode, snapshotObserver.c, block)
            }

            layoutDelegate.lookaheadMeasured = true
            layoutDelegate.lookaheadLaidOut = true
            val measurePassDelegate = layoutDelegate.measurePassDelegate
            if (tg4.a(layoutNode)) {
                measurePassDelegate.w = true
                measurePassDelegate.x = true
            } else {
                measurePassDelegate.v = true
            }
            // This line is reached only if the block returns normally. If the block throws, the
            // state stays LookaheadMeasuring.
            layoutDelegate.measureState = LayoutNode.e.Idle
        }
    }

    // only a change between zero and non-zero is passed on to the parent's count
    fun updateLayingOutCount(count: Int) {
        val oldLayingOutChildCount = layingOutChildCount
        layingOutChildCount = count
        // For example, going from 2 to 3 leaves the parent alone. Going from 1 to 0 decrements the
        // parent, and if the parent then reaches 0, its own parent is decremented, and so on up
        // the tree.
        if (oldLayingOutChildCount == 0 != (count == 0)) {
            val parent = layoutNode.N()
            if (parent != null) {
                val parentLayout = parent.H
                if (count == 0) {
                    parentLayout.updateLayingOutCount(parentLayout.layingOutChildCount - 1)
                } else {
                    parentLayout.updateLayingOutCount(parentLayout.layingOutChildCount + 1)
                }
            }
        }
    }

    // only a change between zero and non-zero is passed on to the parent's count
    fun updateLookaheadCount(count: Int) {
        val oldChildCount = lookaheadChildCount
        lookaheadChildCount = count
        // For example, 0 to 1 increments the parent's lookaheadChildCount, while 1 to 2 changes
        // nothing above.
        if (oldChildCount == 0 != (count == 0)) {
            val parent = layoutNode.N()
            if (parent != null) {
                val parentLayout = parent.H
                if (count == 0) {
                    parentLayout.updateLookaheadCount(parentLayout.lookaheadChildCount - 1)
                } else {
                    parentLayout.updateLookaheadCount(parentLayout.lookaheadChildCount + 1)
                }
            }
        }
    }

    /**
     * Setting the same value again does nothing, so repeated calls never count twice. The node
     * adds one while either isMeasuring or isLayingOut is set. Measuring then laying out raises
     * the count once, and it drops only after both flags are cleared.
     */
    fun setMeasuring(value: Boolean) {
        if (isMeasuring != value) {
            isMeasuring = value
            if (value && !isLayingOut) {
                updateLayingOutCount(layingOutChildCount + 1)
            } else if (!value && !isLayingOut) {
                updateLayingOutCount(layingOutChildCount - 1)
            }
        }
    }

    /**
     * Mirrors setMeasuring with the two flags swapped.
     */
    fun setLayingOut(value: Boolean) {
        if (isLayingOut != value) {
            isLayingOut = value
            if (value && !isMeasuring) {
                updateLayingOutCount(layingOutChildCount + 1)
            } else if (!value && !isMeasuring) {
                updateLayingOutCount(layingOutChildCount - 1)
            }
        }
    }

    /**
     * Same pairing rule as setMeasuring, applied to the lookahead flags and lookaheadChildCount.
     */
    fun setLookaheadMeasuring(value: Boolean) {
        if (isLookaheadMeasuring != value) {
            isLookaheadMeasuring = value
            if (value && !isLookaheadLayingOut) {
                updateLookaheadCount(lookaheadChildCount + 1)
            } else if (!value && !isLookaheadLayingOut) {
                updateLookaheadCount(lookaheadChildCount - 1)
            }
        }
    }

    fun setLookaheadLayingOut(value: Boolean) {
        if (isLookaheadLayingOut != value) {
            isLookaheadLayingOut = value
            if (value && !isLookaheadMeasuring) {
                updateLookaheadCount(lookaheadChildCount + 1)
            } else if (!value && !isLookaheadMeasuring) {
                updateLookaheadCount(lookaheadChildCount - 1)
            }
        }
    }

    /**
     * Handles the main pass and the lookahead pass independently. Each acts only when its flag (r
     * or w) is set and either a cached value exists or the coordinator now reports one.
     */
    fun updateAlignmentLines() {
        val measurePassDelegate = measurePassDelegate
        val previousAlignmentLines = measurePassDelegate.s
        val previouslyUsedByParent = measurePassDelegate.f
        val dirty = (previousAlignmentLines != null ||
                previouslyUsedByParent.outerCoordinator.g() != null) &&
                measurePassDelegate.r
        if (dirty) {
            measurePassDelegate.r = false
            // The cache may become null. For example, if the old cache is non-null and g() now
            // returns null, the flag is cleared, null is stored and the parent is called.
            measurePassDelegate.s =
                previouslyUsedByParent.outerCoordinator.g()
            val parent = layoutNode.N()
            if (parent != null) {
                LayoutNode.p0(parent, false, 7)
            }
        }

        val lookaheadDelegate = lookaheadDelegate
        if (lookaheadDelegate != null) {
            val previousLookaheadAlignmentLines = lookaheadDelegate.x
            val previouslyUsedForLookaheadByParent = lookaheadDelegate.f
            if ((previousLookaheadAlignmentLines != null ||
                        previouslyUsedForLookaheadByParent.outerCoordinator.k1()!!
                            .p
                            .g() != null) && lookaheadDelegate.w
            ) {
                lookaheadDelegate.w = false
                lookaheadDelegate.x =
                    previouslyUsedForLookaheadByParent.outerCoordinator.k1()!!
                        .p
                        .g()
                // After a lookahead change the parent gets p0 when tg4.a(layoutNode) holds, and n0
                // otherwise.
                if (tg4.a(layoutNode)) {
                    val parent = layoutNode.N()
                    if (parent != null) {
                        LayoutNode.p0(parent, false, 7)
                    }
                } else {
                    val parent = layoutNode.N()
                    if (parent != null) {
                        LayoutNode.n0(parent, false, 7)
                    }
                }
            }
        }
    }

}
