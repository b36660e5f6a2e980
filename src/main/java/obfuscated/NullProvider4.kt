/*
 * Singleton no-argument function object whose invoke always returns null.
 */
package obfuscated

internal object NullProvider4 : () -> Nothing? {
    override operator fun invoke(): Nothing? {
        return null
    }
}
