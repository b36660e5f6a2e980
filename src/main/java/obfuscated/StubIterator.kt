/*
 * Int iterator whose hasNext and count both throw NullPointerException whenever called.
 */
package obfuscated

internal class StubIterator : IntIteratorBase() {
    override fun hasNext(): Boolean {
        throw NullPointerException()
    }

    override fun count(): Int {
        throw NullPointerException()
    }
}
