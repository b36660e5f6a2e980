package obfuscated

/**
 * Example: data -1 prints 4294967295 and compares above data 1.
 */
@ApiMarkerAnnotation2
@JvmInline
@MarkerD
value class IntValue @PublishedApi internal constructor(@PublishedApi internal val data: Int) :
    Comparable<IntValue> {

    // Unsigned comparison: flipping the sign bit maps the unsigned order onto the signed one.
    override operator fun compareTo(other: IntValue): Int =
        (data xor Int.MIN_VALUE).compareTo(other.data xor Int.MIN_VALUE)

    // Unsigned decimal representation.
    override fun toString(): String = (data.toLong() and 0xFFFFFFFFL).toString()

    companion object
}
