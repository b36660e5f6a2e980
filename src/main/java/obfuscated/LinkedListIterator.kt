package obfuscated

/**
 * In-order iterator over the nodes of a [LinkedCollection] tree. After returning
 * a node it moves to the leftmost node of that node's right subtree, or, without
 * a right subtree, up to the first ancestor not reached from its right child.
 */
class LinkedListIterator : Iterator<Any> {
    var cursor: LinkedCollection.Node? = null

    override fun hasNext(): Boolean = throw NullPointerException()

    override fun next(): Any {
        // cursor must be set before the first call, since a null cursor throws here.
        val current = cursor!!

        val right = current.right

        val next: LinkedCollection.Node
        // Without a right child, climb while arriving from a right child. The first ancestor
        // reached from its left is next, or the sentinel once the last node is passed.
        if (right === current.outer.sentinel) {
            var walker = current.parent
            var prev = current
            while (true) {
                val node = walker
                if (node === current.outer.sentinel || prev !== node.right) break
                prev = walker
                walker = node.parent
            }
            next = walker
        } else {
            // With a right child, the successor is the leftmost node of that subtree.
            var walker = right
            while (true) {
                val left = walker.left
                if (left === right.outer.sentinel) break
                walker = left
            }
            next = walker
        }

        cursor = next
        return current
    }
}
