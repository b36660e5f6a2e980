/*
 * Two-argument predicate testing whether a holder's value equals the second argument.
 */
package obfuscated

private object FirstEqualsComparator : Function2<ValueHolder, Any?, Boolean> {
    override fun invoke(a: ValueHolder, b: Any?): Boolean {
        return a.value == b
    }
}
