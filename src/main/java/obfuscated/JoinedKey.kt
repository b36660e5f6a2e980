package obfuscated

/**
 * A null left hashes as 0, e.g. JoinedKey(2, null) gives 62.
 */
@DataClassAnnotation
data class JoinedKey(val left: Int?, val right: Any?) {
    // Enum values hash by their ordinal instead of their identity hash
    override fun hashCode(): Int =
        left.hashCode() * 31 + (if (right is Enum<*>) right.ordinal else right?.hashCode() ?: 0)
}
