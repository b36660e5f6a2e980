/*
 * Shared predicate that returns true exactly when the given Item is non-null.
 */
package obfuscated

internal object NonNullPredicate4 {
    val instance: (Item?) -> Boolean = { it != null }
}
