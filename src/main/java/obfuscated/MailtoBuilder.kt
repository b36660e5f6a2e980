/*
 * Prefixes the given string with "mailto:", e.g. "user" becomes "mailto:user".
 */
package obfuscated

private object MailtoBuilder : (String) -> String {
    override fun invoke(email: String): String = "mailto:" + email
}
