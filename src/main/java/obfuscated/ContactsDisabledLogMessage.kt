/*
 * Zero-argument lambda that supplies the log text for an ignored contact remote-login request.
 */
package obfuscated

internal object ContactsDisabledLogMessage :
    Lambda<String>(0), () -> String {
    override fun invoke(): String = "Contacts is disabled, ignoring contact remote-login request."
}
