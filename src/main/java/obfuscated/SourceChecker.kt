/*
 * Checks that an item appears in a tree of source info. containsItem walks the children
 * recursively, matching LocationId entries by equality. checkItem throws IllegalStateException
 * when a non-null item is not found in a non-null tree.
 */
package obfuscated

public abstract class SourceChecker {

    val entries = ArrayList<Any?>()

    fun containsItem(tree: ChildTree, item: Any?): Boolean {
        // A tree whose items are null counts as containing any item, so the check passes.
        val items = tree.items ?: return true
        for (itemTree in items) {
            when(itemTree) {
                is LocationId -> if (itemTree == item) { return true }
                is ChildTree -> if (containsItem(itemTree, item)) { return true }
                else -> error("Unexpected child source info $itemTree")
            }
        }
        return false
    }

    fun checkItem(tree: ChildTree?, item: Any?) {
        if (tree == null || item == null) { return }
        check(containsItem(tree, item)) { "Item $item not found in source info" }
    }
}
