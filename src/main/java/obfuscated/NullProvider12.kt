/*
 * A singleton function object whose every call returns null.
 */
package obfuscated

internal object NullProvider12 : () -> Any? {
    override fun invoke(): Nothing? = null
}
