/*
 * Holds a nested list whose entries are LocationId values or further ChildTree nodes, and
 * searches, descends into and prunes it recursively. A null items list marks an empty node:
 * contains then returns false, getInnermost treats the node as a leaf, and removeItem sets the
 * list back to null once it empties.
 */
package obfuscated

@GeneratedMarker
@DataClassAnnotation
class ChildTree {
    var items: ArrayList<Any?>? = null

    /**
     * Depth-first search that succeeds when an entry equals the id, or when a nested node contains
     * it at any depth.
     */
    fun contains(locationId: LocationId): Boolean {
        val arrayList: ArrayList<Any?> = items ?: return false
        val size: Int = arrayList.size
        for (i in 0..<size) {
            val obj: Any? = arrayList[i]
            if (obj == locationId || obj is ChildTree && obj.contains(locationId)) {
                return true
            }
        }
        return false
    }

    /**
     * Picks the last ChildTree entry and recurses into it, following last children down; for items
     * [a, T1, b, T2] it descends into T2, never T1.
     */
    fun getInnermost(): ChildTree {
        val arrayList: ArrayList<Any?> = items ?: return this
        var childTree: ChildTree? = null
        var i: Int = arrayList.size - 1
        while (true) {
            if (i < 0) {
                break
            } else {
                val obj: Any? = items!![i]
                i--
                if (obj is ChildTree) {
                    childTree = obj
                    break
                }
            }
        }
        return childTree?.getInnermost() ?: this
    }

    /**
     * Iterates backwards so that removeAt does not shift entries not yet visited. Removes every
     * matching id and drops child nodes that became empty. Returns false when this node is left
     * empty, which signals the parent to remove it.
     */
    fun removeItem(locationId: LocationId): Boolean {
        val arrayList: ArrayList<Any?> = items ?: return true
        var i: Int = arrayList.size
        while (true) {
            i--
            if (i < 0) {
                break
            }
            val obj: Any? = items!![i]
            if (obj is LocationId) {
                if (obj == locationId) {
                    items!!.removeAt(i)
                }
            } else if (obj is ChildTree && !obj.removeItem(locationId)) {
                items!!.removeAt(i)
            }
        }
        if (items!!.isEmpty()) {
            items = null
            return false
        }
        return true
    }
}
