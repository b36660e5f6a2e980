/*
 * Both hasNext and hasPrevious throw NullPointerException on every call.
 */
package obfuscated

class ThrowingIterator : BaseIterator() {
    override fun hasPrevious(): Boolean {
        throw NullPointerException()
    }

    override fun hasNext(): Boolean {
        throw NullPointerException()
    }
}
