/*
 * Declares a generic class whose instances all compare equal, whatever their type argument, with a
 * constant hash and text.
 */
package obfuscated

@ApiMarkerAnnotation2
class NodeKind<T> {
    override fun equals(other: Any?): Boolean {
        if (other !is NodeKind<*>) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = 0.hashCode()

    override fun toString(): String = "NodeKind(mask=0)"
}
