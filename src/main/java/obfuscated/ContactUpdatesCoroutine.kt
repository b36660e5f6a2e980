/*
 * Suspends while loading the snapshot for contactId from the given source.
 */
package obfuscated

internal suspend fun contactUpdates(source: ContactSource, contactId: String, intValue: IntValue): ContactSnapshot = source.load(contactId)
