/*
 * Sends an identify request as a suspend call. It passes channelId and a four-entry map to
 * manager.d.d. The map holds the operation's named user id, the type "identify", the current
 * contact id and ContactManager.b(manager). Depending on the result, it may pass result.b to
 * ContactManager.d, and it returns a Boolean from two checks on that result.
 */
package obfuscated

internal class ContactIdentifyContinuation(
        private val manager: ContactManager,
        private val channelId: String,
        private val operation: km1.d,
    ) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean {
        val contactId = manager.m()?.a
        val namedUserId: String? = operation.d
        val result = manager.d.d(
                channelId,
                mapOf(
                        "named_user_id" to namedUserId,
                        "type" to "identify",
                        "contact_id" to contactId,
                        "possibly_orphaned_contact_id" to ContactManager.b(manager),
                ),
        )
        // ContactManager.d runs only when result.b is non-null and result.d() is true, so a null
        // result.b skips it even when result.d() succeeds.
        if (result.b != null && result.d()) {
            ContactManager.d(manager, result.b, operation.d, false)
        }
        // The return is true if either check holds, so the outcome can be true even when the
        // ContactManager.d call was skipped.
        return result.d() || result.b()
    }
}
