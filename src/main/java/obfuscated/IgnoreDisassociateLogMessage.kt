/*
 * Singleton function object that returns one fixed log message string.
 */
package obfuscated

private object IgnoreDisassociateLogMessage : () -> String {
    override fun invoke(): String = "Ignoring disassociate channel request while contacts are disabled."
}
