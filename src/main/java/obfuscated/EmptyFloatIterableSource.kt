/*
 * Its iterator calls IterableSources.checkSource with null, then throws NullPointerException.
 */
package obfuscated

class EmptyFloatIterableSource : FloatIterableSource<Any> {
    override fun iterator(): Iterator<Any> {
        IterableSources.checkSource(null)
        throw NullPointerException()
    }
}
