package obfuscated

/**
 * Holds one shared empty LongArray that callers can reuse.
 */
@GeneratedMarker
public object LongArrayConstants {
    /**
     * A zero-length array constant.
     */
    @JvmField
    val EMPTY: LongArray = LongArray(0)
}
