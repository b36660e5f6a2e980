/*
 * Singleton function that returns its argument unchanged, including null.
 */
package obfuscated

internal object IdentityFunction : (Any?) -> Any? {
    override fun invoke(it: Any?) = it
}
