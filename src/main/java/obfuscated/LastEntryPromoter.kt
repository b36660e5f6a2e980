/*
 * Navigation request that drops the newest stack key, makes the previous key current and notifies
 * listeners; all instances are equal.
 */
package obfuscated

@DataClassAnnotation
class LastEntryPromoter : NavRequest(0) {
    override fun promoteLastEntry(host: StackHost) {
        // Needs at least two keys. Example: keys [A, B, C] lose C and its back stack, B becomes
        // current, and the list ends as [A, B].
        if (host.stackKeys.size >= 2) {
            val currentKey = host.stackKeys[host.stackKeys.size - 1]
            val previousKey = host.stackKeys[host.stackKeys.size - 2]
            host.stackKeys.remove(currentKey)
            host.backStacks.remove(currentKey)
            host.currentStackKey = previousKey
            host.stackKeys.remove(previousKey)
            host.stackKeys.add(host.currentStackKey)
            host.cleanupListeners.forEach { it.onStackChanged(host.currentStackKey) }
        }
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other != null && javaClass == other.javaClass)
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
