/*
 * String supplier whose invoke returns one fixed cache-clearing failure message.
 */
package obfuscated

object ClearCacheErrorMessage : () -> String {
    override fun invoke(): String = "Failed to clear cache"
}
