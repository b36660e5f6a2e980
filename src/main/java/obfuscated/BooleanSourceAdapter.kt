/*
 * A PredicateBase over Booleans whose cacheHint throws NullPointerException for any source and
 * value.
 */
package obfuscated

class BooleanSourceAdapter : PredicateBase<Boolean>() {
    override fun cacheHint(source: ParseNode, value: Boolean): Boolean {
        throw NullPointerException()
    }
}
