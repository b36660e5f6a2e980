/*
 * Applies tree edits to UiNode trees. Insert, move, remove and clear act on the current node's
 * children, while onClear empties the root itself.
 */
package obfuscated

@TypeMarker
class UiNodeApplier(root: UiNode) : NodeApplierBase<UiNode>(root) {
    override fun insert(index: Int, instance: UiNode) {
        current.insertAt(index, instance)
    }

    override fun onEndChanges() {
        val owner = root.owner
        // A root without an owner skips the call.
        if (owner != null) {
            owner.B()
        }
    }

    override fun onClear() {
        root.removeAll()
    }

    override fun clear() {
        current.clearChildren()
    }

    /**
     * Only the bottom-up insert changes the tree; top-down insertion does nothing here.
     */
    override fun insertTopDown(index: Int, instance: UiNode) {
        // ignored
    }

    override fun move(from: Int, to: Int, count: Int) {
        current.move(from, to, count)
    }

    override fun remove(index: Int, count: Int) {
        current.removeAt(index, count)
    }
}
