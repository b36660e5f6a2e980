/*
 * Implements FloatIterable with elements typed as nullable Any.
 */
package obfuscated

class FloatIterableSource : FloatIterable<Any?> {
    public override fun iterator(): Iterator<Any?> = throw NullPointerException()
}
