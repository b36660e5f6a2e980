/*
 * A function from a Sized value and an index to an ItemSpan.
 */
package obfuscated

class SpanProvider : (Sized, Int) -> ItemSpan {
    override fun invoke(p1: Sized, p2: Int): ItemSpan = throw NullPointerException()
}
