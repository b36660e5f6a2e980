/*
 * Stateless class whose instances are all equal, share one hash code and print as
 * Skip(description=null).
 */
package obfuscated

@ApiMarkerAnnotation2
class SkipItem {
    override fun equals(other: Any?): Boolean = other is SkipItem

    override fun hashCode(): Int {
        return SkipItem::class.hashCode()
    }

    override fun toString(): String {
        return "Skip(description=${null})"
    }
}
