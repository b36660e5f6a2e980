/*
 * Immutable value holding a contact ID, optional named user ID, stability flag and resolve time in
 * milliseconds.
 */
package obfuscated

data class ContactIdUpdate(
    val contactId: String,
    val namedUserId: String?,
    val isStable: Boolean,
    val resolveDateMs: Long
)
