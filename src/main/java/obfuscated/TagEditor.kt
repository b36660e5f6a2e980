/*
 * Collects tags to add and remove, then merges them into the registrar's tags while holding the
 * registrar's lock, so the read, merge and write are not interleaved with other holders of that
 * lock.
 */
package obfuscated

import com.urbanairship.UALog
import java.util.HashSet
import java.util.concurrent.locks.ReentrantLock

abstract class TagEditor @RestrictedApi constructor() {
    val tagsToAdd: HashSet<String> = HashSet()
    val tagsToRemove: HashSet<String> = HashSet()

    /**
     * Applies the tag additions and removals.
     */
    fun applyTagChanges() {
        val added = tagsToAdd
        val removed = tagsToRemove
        // The cast requires a ChannelTagEditor; any other subclass throws ClassCastException here.
        val editor = this as ChannelTagEditor
        val registrar = editor.registrar
        val lock: ReentrantLock = registrar.lock
        lock.lock()

        try {
            if (!registrar.privacyManager.d(com.urbanairship.i.b.g)) {
                UALog.w(null, TagEditorMessages.featureDisabled)
            } else {
                // Additions apply before removals, so a tag in both sets ends up removed; example:
                // stored {a}, add {b,c}, remove {c} gives {a,b}.
                val set = registrar.getTags().toMutableSet()
                set.addAll(added)
                set.removeAll(removed)
                registrar.setTags(set)
            }
        } finally {
            lock.unlock()
        }
    }
}
