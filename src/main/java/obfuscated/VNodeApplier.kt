/*
 * Applies composition changes to a VNode tree by inserting, removing and moving children of the
 * current group node, building the tree bottom-up.
 */
package obfuscated

internal class VNodeApplier(root: VNode) : BaseApplier<VNode>(root) {
    override fun insertTopDown(index: Int, instance: VNode) {
        // Children are inserted bottom-up only.
    }

    override fun insertBottomUp(index: Int, instance: VNode) {
        current.asGroupNode().insertAt(index, instance)
    }

    override fun remove(index: Int, count: Int) {
        current.asGroupNode().remove(index, count)
    }

    override fun move(from: Int, to: Int, count: Int) {
        current.asGroupNode().apply {
            // Moving toward the start: both indexes advance each pass, keeping order; e.g. from 5,
            // to 1, count 2 puts items 5,6 at 1,2.
            if (from > to) {
                var index = from
                var toIndex = to
                for (i in 0 until count) {
                    val item = children[index]
                    children.removeAt(index++)
                    children.add(toIndex++, item)
                }
            } else {
                for (i in 0 until count) {
                    val item = children[from]
                    children.removeAt(from)
                    // Moving later: each pass takes the item now at from; e.g. from 1, to 4, count
                    // 2 puts items 1,2 at 2,3.
                    children.add(to - 1, item)
                }
            }
            notifyChildrenChanged()
        }
    }

    override fun onClear() {
        root.asGroupNode().run {
            remove(0, children.size)
        }
    }

    private fun VNode.asGroupNode(): GroupNode = when (this) {
        is GroupNode -> this
        else -> error("Cannot only insert VNode into Group")
    }
}
