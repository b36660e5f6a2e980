package obfuscated

/**
 * Decides whether two objects match.
 */
fun interface EqualityMatcher<T : Any?> {

    /**
     * Returns whether the objects match.
     */
    fun matches(
        first: Any,
        second: Any?
    ): Boolean

    /**
     * Empty companion; extension functions may be declared on it.
     */
    companion object
}
