/*
 * Suspends for the first contact id update that passes ContactIdFilter, then returns its
 * contactId.
 */
package obfuscated

internal class ContactManagerFlowCollector(val owner: ContactManager) : suspend () -> String {
    override suspend fun invoke(): String {
        val updates = owner.contactIdUpdates
        return FlowQueries.first(
            ContactIdFlow(updates),
            ContactIdFilter(0L, null)
        ).contactId
    }
}
