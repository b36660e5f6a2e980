/*
 * A live entry-set view over a snapshot-state map (CollectionDelegate): reads and removals go to
 * the delegate, and adding entries fails. Iteration walks the map in the delegate's current record
 * through a StateMapEntryIterator. retainAll works optimistically. It reads the map and its
 * modification count under a lock, builds a trimmed copy, then hands both to attemptUpdate. It
 * retries from a fresh read until the update applies.
 */
package obfuscated

@AnnotationD
internal class SnapshotStateMapEntries<K, V>(map: CollectionDelegate<K, V>) : ForwardingSet<MutableMap.MutableEntry<K, V>>(map) {
    /**
     * throwUnsupported never returns normally here, since the method has no return, so adding
     * through this view always fails; addAll behaves the same.
     */
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean {
        SharedLockUtil.throwUnsupported()
    }

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        SharedLockUtil.throwUnsupported()
    }

    /**
     * An entry counts as present when the map's value for its key equals the entry's value: (a,1)
     * is contained if map[a] is 1, but not if it is 2.
     */
    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean {
        val key = element.key
        return delegate.get(key) == element.value
    }

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        // An empty collection is trivially contained.
        if (elements.isEmpty()) {
            return true
        }
        for (entry in elements) {
            if (!contains(entry)) {
                return false
            }
        }
        return true
    }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
        val stateMap = delegate
        return StateMapEntryIterator(stateMap, stateMap.currentRecord().map.entries.iterator())
    }

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean {
        val key = element.key
        return delegate.remove(key) != null
    }

    /**
     * Every key in elements is removed; the result becomes true once any removal returns a
     * non-null previous value. Removing (a,1) and (b,2) when only a exists gives true.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        var changed = false
        for (entry in elements) {
            val key = entry.key
            if (delegate.remove(key) != null
                || changed
            ) {
                changed = true
            }
        }
        return changed
    }

    /**
     * An entry survives only if elements has the same key with an equal value. If elements repeats
     * a key, associate keeps the last value, so [(a,1),(a,2)] keeps a only when map[a] is 2.
     */
    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        val mapRetaining = elements.associate { it.key to it.value }
        val stateMap = delegate
        var removed = false
        var applied: Boolean
        do {
            val persistentMap: PersistentStateMap<K, V>?
            val modification: Int
            // The map and its modification count are read together under the lock, so the count
            // matches the map the copy is built from.
            synchronized(SharedLockUtil.lock) {
                val current = SnapshotAccess.readable(stateMap.firstRecord as CollectionDelegate.StateMapStateRecord<K, V>)
                persistentMap = current.map
                modification = current.modification
            }
            // Removals go into a builder of the map read above, not into the live map, so nothing
            // is visible until the commit succeeds.
            val mutableMap = persistentMap!!.builder()
            val iterator = (stateMap.entrySet as SnapshotStateMapEntries<*, *>).iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next() as MutableMap.MutableEntry<K, V>
                val key = entry.key
                if (mapRetaining.containsKey(key)
                    && (mapRetaining[key] == entry.value)
                ) {
                    continue
                }
                mutableMap.remove(key)
                removed = true
            }
            val newMap = mutableMap.build()
            // When nothing was removed, the builder yields an equal map and the loop ends without
            // any write.
            if (newMap == persistentMap) {
                break
            }
            val stateRecord = stateMap.firstRecord as CollectionDelegate.StateMapStateRecord<K, V>
            val snapshot: StateSnapshot
            // attemptUpdate gets the modification count read earlier along with newMap; when it
            // returns false, the loop reads the map again and rebuilds the copy.
            synchronized(SnapshotAccess.lock) {
                snapshot = SnapshotAccess.currentSnapshot()
                val writable = SnapshotAccess.writableRecord(
                    stateRecord,
                    stateMap,
                    snapshot
                ) as CollectionDelegate.StateMapStateRecord<K, V>
                applied = CollectionDelegate.attemptUpdate(stateMap, writable, modification, newMap)
            }
            // The write is reported to the snapshot after every attempt, whether or not it
            // applied.
            SnapshotAccess.notifyWrite(
                snapshot,
                stateMap
            )
        } while (!applied)
        return removed
    }

}
