/*
 * Treats every instance as equal to every other and gives all of them hash code 0. Any two
 * instances therefore act as the same key in sets and maps.
 */
package obfuscated

class ExternalSurfaceZOrder {
    override fun equals(other: Any?): Boolean {
        if (other !is ExternalSurfaceZOrder) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return 0.hashCode()
    }

    override fun toString() =
        "AndroidExternalSurfaceZOrder(zOrder=0)"

    companion object
}
