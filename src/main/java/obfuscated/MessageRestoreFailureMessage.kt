/*
 * Lambda object that always returns a fixed text for a failed message content restore.
 */
package obfuscated

private object MessageRestoreFailureMessage : () -> String {
    override fun invoke(): String {
        return "Failed to restore message display content"
    }
}
