/*
 * Every call throws NullPointerException, whatever integer is passed.
 */
package obfuscated

class UnreachableIntMapper : (Int) -> Any? {

    override fun invoke(value: Int): Any? {
        throw NullPointerException()
    }
}
