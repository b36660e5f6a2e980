/*
 * A shared function object that returns a fixed message saying schedule data preparation failed.
 */
package obfuscated

internal class FailedPrepareMessage: () -> String {
    override fun invoke() = "Failed to prepare schedule data"
    companion object {
        val INSTANCE = FailedPrepareMessage()
    }
}
