package obfuscated

@ValueMarker
@AnnotationD
internal class IntArrayHolder {
    /**
     * All instances are equal and share hash code zero.
     */
    override fun equals(other: Any?) = other is IntArrayHolder

    override fun hashCode() = 0

    // The backing array is always absent, so rendering fails
    override fun toString(): String = throw NullPointerException()
}
