/*
 * Iterator whose hasNext and next both always throw NullPointerException.
 */
package obfuscated

class ReadOnlyIterator2 : Iterator<Any> {
    public override operator fun hasNext(): Boolean = throw NullPointerException()

    public override operator fun next(): Any = throw NullPointerException()
}
