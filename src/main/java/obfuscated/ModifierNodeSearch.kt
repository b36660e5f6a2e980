@file:AnnotationD

package obfuscated

import androidx.compose.ui.Modifier

/**
 * Walks the child chain starting below the node of [nodeProvider], searching for the first node having a
 * [Modifier.Node.kindSet] bitset that contains any bit in [mask]. Returns null if there is no such node or if
 * a node with bit 2 of its kind set is reached first.
 */
internal fun firstNodeWithMask(nodeProvider: NodeProvider, mask: Int): Modifier.Node? {
    val startNode = nodeProvider.createNode().child

    // The aggregate child kind set covers every node below, so no overlap with mask skips the
    // walk.
    if (startNode == null || startNode.aggregateChildKindSet and mask == 0) return null

    var currentNode: Modifier.Node? = startNode
    while (currentNode != null) {
        val kindSet = currentNode.kindSet
        // Bit 2 is tested before mask, so a node with both stops the search instead of matching.
        if (kindSet and 2 != 0) break
        if (kindSet and mask != 0) return currentNode
        currentNode = currentNode.child
    }
    return null
}
