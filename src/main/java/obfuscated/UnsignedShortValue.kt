/*
 * Defines a stateless type where all instances are equal to each other, compare as equal and share
 * one hash code.
 */
package obfuscated

@ApiMarkerAnnotation2
@GeneratedMarker
class UnsignedShortValue : Comparable<UnsignedShortValue> {

    // Every instance compares as equal.
    override fun compareTo(other: UnsignedShortValue): Int = 0.compareTo(0)

    override fun equals(other: Any?): Boolean = other is UnsignedShortValue

    override fun hashCode(): Int = 0.toShort().hashCode()

    override fun toString(): String = Float.fromBits(0).toString()

    companion object
}
