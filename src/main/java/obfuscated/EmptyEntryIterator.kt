/*
 * Int cursor whose nextValue and hasNext throw NullPointerException on every call.
 */
package obfuscated

public class EmptyEntryIterator : IntCursor() {
    override fun nextValue(): Int {
        throw NullPointerException()
    }

    override fun hasNext(): Boolean = throw NullPointerException()
}
