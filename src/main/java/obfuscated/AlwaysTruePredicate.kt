package obfuscated

/** Predicate that accepts every value. */
internal object AlwaysTruePredicate : LambdaBase<Boolean>(1), (Any?) -> Boolean {
    /**
     * Ignores the value, so every input passes.
     */
    override fun invoke(value: Any?): Boolean = true
}
