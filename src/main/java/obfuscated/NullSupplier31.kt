/*
 * Function object that takes no arguments and returns null on every call.
 */
package obfuscated

object NullSupplier31 : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
