/*
 * Predicate that is true for every value except the Sentinel.NONE instance, compared by identity.
 */
package obfuscated

object NonNullPredicate : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean = value !== Sentinel.NONE
}
