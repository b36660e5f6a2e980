/*
 * Finds the semantics nodes that are not hidden behind another node and maps each id to the node
 * and its rounded bounds. collectUncoveredNodes seeds a region with the root's window bounds and
 * calls addUncoveredNodes, which walks the tree depth-first, visiting children from last to first.
 * A node is kept when its bounds meet the still unaccounted region. After a node's children have
 * been visited, a node with overlaying semantics has its rectangle subtracted from that region, so
 * nodes visited later lose that area. One unaccounted region and one scratch region are shared by
 * the whole recursion, so the visiting order decides the result.
 */
package obfuscated

import android.graphics.Region
import android.os.Trace

/**
 * Window rectangle from 0,0 to 10,10 used as the bounds of a semantics node outside the
 * unaccounted space whose parent is absent or detached.
 */
val fallbackBounds = BoundsRect(0f, 0f, 10f, 10f)

object UncoveredSemanticsCollector {
    /**
     * Returns a map, keyed by node id, of the semantics nodes that are not covered by another
     * semantics node.
     */
    fun collectUncoveredNodes(um: SemanticsOwnerHolder): IntNodeMap<UncoveredNodeEntry> {
        // The section is closed in finally, so it ends on both returns and on any exception.
        Trace.beginSection("getAllUncoveredSemanticsNodesToIntObjectMap")
        try {
            val rootSemanticsNode = um.rootNode()
            val layoutNode = rootSemanticsNode.layoutNode

            // A root that is detached or not placed gives the shared empty map, and nothing is
            // walked.
            if (layoutNode.isAttached() && layoutNode.isPlaced()) {
                val uncoveredSemanticsNodes = IntNodeMap<UncoveredNodeEntry>(48)
                val unaccountedSpace = RegionHolderImpl()
                unaccountedSpace.set(roundToPixelRect(rootSemanticsNode.windowBounds()))

                // The new RegionHolderImpl is scratch space that every recursive call overwrites
                // with its own node's rectangle.
                addUncoveredNodes(
                    unaccountedSpace,
                    rootSemanticsNode,
                    uncoveredSemanticsNodes,
                    rootSemanticsNode,
                    RegionHolderImpl()
                )

                return uncoveredSemanticsNodes
            }
            @Suppress("UNCHECKED_CAST")
            return EmptyIntNodeMap.instance as IntNodeMap<UncoveredNodeEntry>
        } finally {
            Trace.endSection()
        }
    }

    /**
     * Records [currentNode] and, when it intersects the unaccounted space, its children. A node that
     * overlays others removes its touch area from the unaccounted space afterwards.
     */
    fun addUncoveredNodes(
        unaccountedSpace: RegionHolder, rootNode: SemanticsTreeNode,
        map: IntNodeMap<UncoveredNodeEntry>, currentNode: SemanticsTreeNode,
        outerUnaccountedSpace: RegionHolder
    ) {
        val layoutNode = currentNode.layoutNode
        // A detached or unplaced node is still processed when it has semantics of its own;
        // otherwise it is skipped together with its subtree.
        val nodeAndDescendantsCollapsed =
            !(layoutNode.isAttached() && layoutNode.isPlaced())

        val unaccountedRegion = (unaccountedSpace as RegionHolderImpl).region
        val unaccountedSpaceIsEmpty = unaccountedRegion.isEmpty
        val rootNodeId = rootNode.id
        var currentNodeId = currentNode.id

        // The root node is recorded even when the unaccounted space is empty
        val shouldAddNode =
            !unaccountedSpaceIsEmpty || currentNodeId == rootNodeId

        // Once the region is empty, a non-root node and all its descendants are skipped, while the
        // root is still processed.
        if (shouldAddNode && (!nodeAndDescendantsCollapsed || currentNode.hasSemantics)) {
            val modifierOwner = currentNode.modifierOwner()
            val nodeBounds: BoundsRect
            // Without a modifier owner the bounds come from the layout node's outer coordinator; a
            // detached modifier node gives zero bounds.
            if (modifierOwner == null) {
                nodeBounds = layoutNode.nodeChain.outerCoordinator.boundsInRoot()
            } else {
                val node = modifierOwner.modifierNode()
                // A fixed-size popup takes its coordinator's boundsInRoot, while other nodes take
                // the bounding box of their coordinates within the root coordinates.
                val isFixedSizedPopup =
                    configValueOrNull(currentNode.config, ExtraSemanticsKeys.fixedSizePopup) != null
                nodeBounds = if (!node.node.isAttached) {
                    BoundsRect.Zero
                } else if (!isFixedSizedPopup) {
                    val coordinates = requireNodeCoordinator(node, 8)
                    rootCoordinatesOf(coordinates).localBoundingBoxOf(coordinates, true)
                } else {
                    requireNodeCoordinator(node, 8).boundsInRoot()
                }
            }

            val currentSemanticsNodeRegion = roundToPixelRect(nodeBounds)
            val outerSpace = outerUnaccountedSpace as RegionHolderImpl
            // The scratch region is overwritten here, so a parent's or sibling's contents are
            // lost, and the intersection below clips it in place.
            outerSpace.set(currentSemanticsNodeRegion)

            // The root node is stored under -1
            if (currentNodeId == rootNodeId) {
                currentNodeId = -1
            }

            // Region.op returns whether the intersection is non-empty; a node at 0,0–100,100 with
            // only 50,0–100,100 unaccounted is stored with bounds 50,0–100,100.
            if (outerSpace.region.op(unaccountedRegion, Region.Op.INTERSECT)) {
                map.set(currentNodeId, UncoveredNodeEntry(currentNode, outerSpace.bounds()))

                val children = SemanticsTreeNode.childrenOf(4, currentNode)
                // Visiting children from last to first lets a later child's overlay subtraction
                // happen before its earlier siblings are tested.
                for (childIndex in children.size - 1 downTo 0) {
                    // A child whose resolved config holds the skipped key is left out together
                    // with its whole subtree.
                    if (!children[childIndex].resolvedConfig().props.containsKey(SemanticsKeys.skipped)) {
                        addUncoveredNodes(
                            unaccountedSpace,
                            rootNode,
                            map,
                            children[childIndex],
                            outerUnaccountedSpace
                        )
                    }
                }

                // Nodes below an overlaying node are covered, so its touch area leaves the unaccounted space
                if (hasOverlayingSemantics(currentNode)) {
                    // Subtracts the saved node rectangle, not the scratch region, because the
                    // children have overwritten the scratch region by this point.
                    unaccountedRegion.op(
                        currentSemanticsNodeRegion.left,
                        currentSemanticsNodeRegion.top,
                        currentSemanticsNodeRegion.right,
                        currentSemanticsNodeRegion.bottom,
                        Region.Op.DIFFERENCE
                    )
                }
            } else if (currentNode.hasSemantics) {
                // A node with semantics that lies wholly in accounted space is still recorded,
                // with its parent's rounded window bounds or with fallbackBounds.
                val parent = currentNode.parent()
                val parentBounds = if (parent != null && parent.layoutNode?.isAttached() == true) {
                    parent.windowBounds()
                } else {
                    fallbackBounds
                }
                map.set(currentNodeId, UncoveredNodeEntry(currentNode, roundToPixelRect(parentBounds)))
            } else if (currentNodeId == -1) {
                // A root without semantics that lies outside the space is still recorded, with the
                // scratch bounds left by the empty intersection.
                map.set(currentNodeId, UncoveredNodeEntry(currentNode, outerSpace.bounds()))
            }
        }
    }

    /**
     * Returns true if the node's coordinator is transparent or its configuration holds one of the
     * hiding keys.
     */
    fun isHidden(currentNode: SemanticsTreeNode): Boolean {
        val coordinator = currentNode.coordinator()
        return (coordinator != null && coordinator.isTransparent()) ||
                currentNode.config.props.containsKey(SemanticsKeys.invisible) ||
                currentNode.config.props.containsKey(SemanticsKeys.hidden)
    }

    /**
     * Returns true if a visible [SemanticsTreeNode] clears semantics or holds a key that marks an
     * overlay.
     */
    fun hasOverlayingSemantics(currentNode: SemanticsTreeNode): Boolean {
        // A hidden node never counts as an overlay, even when its config clears semantics.
        if (isHidden(currentNode)) {
            return false
        }
        val config = currentNode.config
        if (config.isClearingSemantics) {
            return true
        }
        // Walks the occupied slots of the property map
        val props = config.props
        val keys = props.keys
        val metadata = props.metadata
        // With fewer than two metadata words, no key is checked and the result is false.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var groupIndex = 0
            while (true) {
                // Each metadata word covers eight slots of one byte each, read from the low byte
                // up; a slot whose byte is below 128 is treated as occupied, and its key is at
                // groupIndex * 8 + slotIndex.
                var slot = metadata[groupIndex]
                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // With lastIndex 2, groups 0 and 1 scan 8 slots; group 2 scans 7, since the
                    // inverse of 0 is -1 and -1 ushr 31 is 1.
                    val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                    for (slotIndex in 0 until slotCount) {
                        if ((slot and 0xffL) < 128L) {
                            val index = (groupIndex shl 3) + slotIndex
                            if ((keys[index] as SemanticsKey).marksOverlay) {
                                return true
                            }
                        }
                        slot = slot shr 8
                    }
                    // Only the last group scans fewer than eight slots, so finishing it without a
                    // match ends the search.
                    if (slotCount != 8) {
                        return false
                    }
                }
                // Reaching the last group without a match ends the search with false.
                if (groupIndex == lastIndex) {
                    return false
                }
                groupIndex++
            }
        }
        return false
    }
}
