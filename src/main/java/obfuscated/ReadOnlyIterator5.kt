/*
 * An iterator whose hasNext and next both throw NullPointerException on every call.
 */
package obfuscated

class ReadOnlyIterator5: Iterator<Any>, VectorNodeContainer {

    override operator fun hasNext(): Boolean = throw NullPointerException()

    override fun next(): Any = throw NullPointerException()

}
