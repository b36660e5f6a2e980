/*
 * Two-argument predicate that reports whether both values are equal by equals.
 */
package obfuscated

private object EqualityComparator : (Any?, Any?) -> Boolean {
    override fun invoke(a: Any?, b: Any?): Boolean = a == b
}
