package obfuscated

/**
 * Identifies a pointer input.
 */
@JvmInline
internal value class PointerId(internal val value: Long) {

    /**
     * Returns a string representation of `this`.
     *
     * @return The string "PointerId(value=$value)" where `$value` is replaced by the numeric [value] of this [PointerId].
     */
    override fun toString(): String = "PointerId(value=$value)"
}
