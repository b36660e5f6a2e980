/*
 * A node is standalone if owned and its parent is unowned, or standalone is forced.
 */
package obfuscated

object NodeFilters {
    @JvmStatic
    fun isStandalone(node: TreeNode): Boolean {
        return node.owner != null &&
            (node.parent?.owner == null || node.options.forceStandalone)
    }
}
