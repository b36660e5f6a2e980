/*
 * Holds one DefaultProvider, created the first time the object is accessed.
 */
package obfuscated

object ProviderHolder2 {
    val defaultProvider = DefaultProvider()
}
