/*
 * Supplies fixed message text for a failed message history retrieval.
 */
package obfuscated

internal object MessageHistoryFailureMessage : () -> String {
    override fun invoke() = "failed to retrieve message history"
}
