/*
 * Predicate that is true when the collection contains the argument.
 */
package obfuscated

internal class ContainsPredicate(private val elements: Collection<*>) : (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean = elements.contains(it)
}
