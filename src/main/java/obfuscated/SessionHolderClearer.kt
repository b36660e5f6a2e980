/*
 * Disposing clears the holder's content by setting it to null.
 */
package obfuscated

class SessionHolderClearer(
    val holder: LambdaCacheEntry,
) : ComposeResult {
    override fun dispose() {
        holder.content = null
    }
}
