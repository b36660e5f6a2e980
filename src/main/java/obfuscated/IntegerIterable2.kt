/*
 * Its iterator calls IteratorStub.prepare and then always throws NullPointerException.
 */
package obfuscated

@GeneratedMarker
class IntegerIterable2 : ObjectIterable<Int> {
    public override operator fun iterator(): MutableIterator<Int> {
        IteratorStub.prepare()
        throw NullPointerException()
    }
}
