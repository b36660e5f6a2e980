/*
 * Maps a string to itself, returning the same instance unchanged.
 */
package obfuscated

internal class IdentityStringMapper : ValueMapper<String> {
    override fun transform(value: String): Any = value
}
