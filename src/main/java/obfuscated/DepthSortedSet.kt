/*
 * Keeps layout nodes in a tree set ordered by DepthSortedSetComparator. Adding or removing a node
 * that is not attached throws instead.
 */
package obfuscated

internal class DepthSortedSet {
    private val set = ComparatorTreeSet(DepthSortedSetComparator)

    fun add(node: LayoutNode) {
        if (!node.isAttached) {
            throwIllegalStateException("DepthSortedSet.add called on an unattached node")
        }
        set.add(node)
    }

    fun remove(node: LayoutNode): Boolean {
        if (!node.isAttached) {
            throwIllegalStateException("DepthSortedSet.remove called on an unattached node")
        }
        // True only if the node was present.
        return set.remove(node)
    }

    override fun toString() = set.toString()
}
