/*
 * Supplies a label that prefixes the owner's session, read anew on each call.
 */
package obfuscated

internal class SessionLabelProvider(private val owner: SessionManager) : Function0<String> {
    override fun invoke(): String = "New session: " + owner.session
}
