/*
 * Predicate testing whether the first argument equals the holder's value.
 */
package obfuscated

private object SameValueComparator : Function2<Any?, ValueHolder, Boolean> {
    override fun invoke(a: Any?, b: ValueHolder): Boolean {
        return a == b.value
    }
}
