/*
 * Int mapper whose invoke throws NullPointerException for every input.
 */
package obfuscated

class UnsupportedIntMapper : Function1<Int, Any> {
    override fun invoke(value: Int): Any {
        throw NullPointerException()
    }
}
