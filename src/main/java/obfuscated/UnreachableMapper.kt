/*
 * Int-to-Any function whose invoke throws NullPointerException for every index.
 */
package obfuscated

class UnreachableMapper : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        throw NullPointerException()
    }
}
