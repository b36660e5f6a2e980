package obfuscated

/**
 * Compares the two objects using `==` operator.
 */
internal object EqualsFunction : Function2<Any?, Any?, Boolean> {
    /**
     * Structural equality, so two nulls compare equal without throwing.
     */
    override operator fun invoke(instance: Any?, other: Any?): Boolean = instance == other
}
