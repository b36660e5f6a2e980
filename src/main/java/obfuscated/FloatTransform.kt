package obfuscated

/**
 * Takes an input float and maps it to a new value.
 */
public fun interface FloatTransform {
    /**
     * Called with a fraction and returns the mapped value; this interface sets no range limits.
     */
    public fun transform(fraction: Float): Float
}
