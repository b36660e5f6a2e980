/*
 * Produces, only when invoked, a log message containing the given send ID.
 */
package obfuscated

private class SendIdLogMessage(private val sendId: String) : () -> String {
    override fun invoke() = "Setting conversion send ID: $sendId"
}
