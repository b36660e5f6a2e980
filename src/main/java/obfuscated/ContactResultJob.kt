/*
 * Suspending job that builds a ContactOperationBlock for the contact's manager and runs it with
 * CoroutineLauncher.withContext on the manager's dispatcher, returning the block's Boolean result.
 */
package obfuscated

@DebugInfo(c = "com.urbanairship.contacts.Contact\$onPerformJob\$result\$1", f = "Contact.kt", l = [521], m = "invokeSuspend")
internal class ContactResultJob(
    internal val contact: ContactIdUpdate
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val contactManager = this.contact.contactManager
        val block = ContactOperationBlock(contactManager, null)
        return CoroutineLauncher.withContext(contactManager.dispatcher, block)
    }
}
