/*
 * Function object taking no arguments that always returns null.
 */
package obfuscated

object NullProvider5 : () -> Any? {
    override fun invoke(): Nothing? {
        return null
    }
}
