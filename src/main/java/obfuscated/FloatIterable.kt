/*
 * An Iterable of Float whose iterator first calls IteratorSupport.prepare.
 */
package obfuscated

@GeneratedMarker
class FloatIterable : Iterable<Float> {
    override fun iterator(): Iterator<Float> {
        IteratorSupport.prepare()
        throw NullPointerException()
    }
}
