/*
 * Accepts an Int but throws NullPointerException on every call instead of returning.
 */
package obfuscated

class ThrowingIntAction : (Int) -> Any? {
    override fun invoke(p: Int): Any {
        throw NullPointerException()
    }
}
