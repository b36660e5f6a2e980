/*
 * A function object whose invocation always returns null, with no side effects.
 */
package obfuscated

internal object NullProvider17 : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
